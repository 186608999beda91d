/*
 * Gives typed access to the two TextViews of the layout adapter_fa_gao_item. An instance comes
 * from inflate, which inflates the layout and passes its root to bind, or from bind alone on a
 * view that already holds that layout. bind looks up each child by id and builds the object only
 * once all are found, so no field is ever null.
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

public final class AdapterFaGaoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvResourceCount;

  @NonNull
  public final TextView tvResourceName;

  /**
   * Private so the only way in is through bind, after every lookup has succeeded.
   */
  private AdapterFaGaoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvResourceCount, @NonNull TextView tvResourceName) {
    this.rootView = rootView;
    this.tvResourceCount = tvResourceCount;
    this.tvResourceName = tvResourceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFaGaoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFaGaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the root detached while parent still supplies its layout params; attaching
    // is done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_fa_gao_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFaGaoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.tvResourceCount;
      TextView tvResourceCount = (TextView) rootView.findViewById(id);
      if (tvResourceCount == null) {
        break missingId;
      }

      id = R.id.tvResourceName;
      TextView tvResourceName = (TextView) rootView.findViewById(id);
      if (tvResourceName == null) {
        break missingId;
      }

      return new AdapterFaGaoItemBinding((LinearLayout) rootView, tvResourceCount, tvResourceName);
    }
    // If only tvResourceName is absent, id still holds its value from the second lookup and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
