/*
 * Binds an icon and two text views from the adapter_mine_info_enter layout to final fields.
 * Callers either inflate the layout here or bind an existing view. bind verifies every child
 * before the constructor runs, so a successful result holds all three views and the LinearLayout
 * root returned by getRoot.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class AdapterMineInfoEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfoEnterIcon;

  @NonNull
  public final TextView tvInfoEnterName;

  @NonNull
  public final TextView tvInfoEterCount;

  private AdapterMineInfoEnterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInfoEnterIcon, @NonNull TextView tvInfoEnterName,
      @NonNull TextView tvInfoEterCount) {
    this.rootView = rootView;
    this.ivInfoEnterIcon = ivInfoEnterIcon;
    this.tvInfoEnterName = tvInfoEnterName;
    this.tvInfoEterCount = tvInfoEterCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMineInfoEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMineInfoEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument defers attachment to the explicit addView below, which requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_mine_info_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMineInfoEnterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: icon, name, then count. The block ends either in the constructor
    // call or in a break that keeps the failing id in id.
    missingId: {
      id = R.id.ivInfoEnterIcon;
      ImageView ivInfoEnterIcon = rootView.findViewById(id);
      if (ivInfoEnterIcon == null) {
        break missingId;
      }

      id = R.id.tvInfoEnterName;
      TextView tvInfoEnterName = rootView.findViewById(id);
      if (tvInfoEnterName == null) {
        break missingId;
      }

      id = R.id.tvInfoEterCount;
      TextView tvInfoEterCount = rootView.findViewById(id);
      if (tvInfoEterCount == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout without an id check, because the root is the view passed
      // in.
      return new AdapterMineInfoEnterBinding((LinearLayout) rootView, ivInfoEnterIcon,
          tvInfoEnterName, tvInfoEterCount);
    }
    // Converts the numeric id to its resource name so the exception message identifies which view
    // is absent, for example "Missing required view with ID: " followed by the package:id/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
