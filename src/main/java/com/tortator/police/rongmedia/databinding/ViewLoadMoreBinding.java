/*
 * Binds the view_load_more layout: a LinearLayout root holding three text views, tvFailData,
 * tvLoadingData and tvNoMoreData. inflate builds the tree and hands it to bind. bind finds the
 * three views by id in that order and returns a binding holding them, or throws a
 * NullPointerException naming the first id absent. The binding only holds references and sets no
 * visibility on them.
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

public final class ViewLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFailData;

  @NonNull
  public final TextView tvLoadingData;

  @NonNull
  public final TextView tvNoMoreData;

  private ViewLoadMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFailData,
      @NonNull TextView tvLoadingData, @NonNull TextView tvNoMoreData) {
    this.rootView = rootView;
    this.tvFailData = tvFailData;
    this.tvLoadingData = tvLoadingData;
    this.tvNoMoreData = tvNoMoreData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent is done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_fail_data;
      TextView tvFailData = rootView.findViewById(id);
      if (tvFailData == null) {
        break missingId;
      }

      id = R.id.tv_loading_data;
      TextView tvLoadingData = rootView.findViewById(id);
      if (tvLoadingData == null) {
        break missingId;
      }

      id = R.id.tv_no_more_data;
      TextView tvNoMoreData = rootView.findViewById(id);
      if (tvNoMoreData == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ViewLoadMoreBinding((LinearLayout) rootView, tvFailData, tvLoadingData,
          tvNoMoreData);
    }
    // For example, with tv_fail_data present but tv_loading_data absent, id is
    // R.id.tv_loading_data and tv_no_more_data is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
