/*
 * Binds one row of the adapter_bottom_pop_user_item layout: a LinearLayout root holding three
 * TextViews. inflate creates the row, optionally adds it to a parent, and passes it to bind. bind
 * finds the three TextViews in field order and returns a binding only when all are present.
 * Otherwise it throws a NullPointerException naming the missing id.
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

public final class AdapterBottomPopUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopItemName;

  @NonNull
  public final TextView tvRankOrder;

  @NonNull
  public final TextView tvStaticsCount;

  /**
   * Private, so bind is the only source of instances and every field is guaranteed non-null.
   */
  private AdapterBottomPopUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPopItemName, @NonNull TextView tvRankOrder,
      @NonNull TextView tvStaticsCount) {
    this.rootView = rootView;
    this.tvPopItemName = tvPopItemName;
    this.tvRankOrder = tvRankOrder;
    this.tvStaticsCount = tvStaticsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBottomPopUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBottomPopUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the row's root without attaching it, so bind receives the
    // row and not the parent.
    View root = inflater.inflate(R.layout.adapter_bottom_pop_user_item, parent, false);
    // Requires a non-null parent when true; the single-argument overload passes false and skips
    // this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBottomPopUserItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the resource-name lookup and throw after this block.
    missingId: {
      id = R.id.tvPopItemName;
      TextView tvPopItemName = rootView.findViewById(id);
      if (tvPopItemName == null) {
        break missingId;
      }

      id = R.id.tvRankOrder;
      TextView tvRankOrder = rootView.findViewById(id);
      if (tvRankOrder == null) {
        break missingId;
      }

      id = R.id.tvStaticsCount;
      TextView tvStaticsCount = rootView.findViewById(id);
      if (tvStaticsCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a row layout with another root type throws
      // ClassCastException here.
      return new AdapterBottomPopUserItemBinding((LinearLayout) rootView, tvPopItemName,
          tvRankOrder, tvStaticsCount);
    }
    // If tvRankOrder is missing, id was last set to R.id.tvRankOrder, so the message names that id
    // and tvStaticsCount is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
