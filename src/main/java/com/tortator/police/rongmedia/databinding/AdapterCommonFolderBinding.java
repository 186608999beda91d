/*
 * Binds the adapter_common_folder row: a LinearLayout root, also exposed as itemFolder, containing
 * date and size TextViews. inflate builds the row and calls bind. bind casts the root, then
 * requires both TextViews, and throws a NullPointerException naming whichever id is missing first.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class AdapterCommonFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, so itemFolder and getRoot refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout itemFolder;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSize;

  private AdapterCommonFolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemFolder, @NonNull TextView tvDate, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.itemFolder = itemFolder;
    this.tvDate = tvDate;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommonFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommonFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_common_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommonFolderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast precedes the lookups, so a wrongly typed root fails with ClassCastException
      // rather than a missing-view error.
      LinearLayout itemFolder = (LinearLayout) rootView;

      // tvDate is checked before tvSize, so it is reported when both are absent.
      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemFolder.
      return new AdapterCommonFolderBinding((LinearLayout) rootView, itemFolder, tvDate, tvSize);
    }
    // id names whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
