/*
 * Gives typed access to the four text views of the adapter_review_record layout. The inflate
 * overloads create the layout and feed it to bind. bind checks each view in turn, building the
 * binding only if all four are found and throwing with the first missing id otherwise. The
 * LinearLayout root is kept privately and exposed through getRoot.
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

public final class AdapterReviewRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPersonnel;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found.
   */
  private AdapterReviewRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPersonnel, @NonNull TextView tvReason, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvPersonnel = tvPersonnel;
    this.tvReason = tvReason;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReviewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReviewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same tree as inflating
    // attached, while still returning the row root. parent must exist when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_review_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReviewRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each findViewById, so the value left when the block is exited
    // belongs to the view that failed.
    missingId: {
      id = R.id.tvPersonnel;
      TextView tvPersonnel = rootView.findViewById(id);
      if (tvPersonnel == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new AdapterReviewRecordBinding((LinearLayout) rootView, tvPersonnel, tvReason, tvState,
          tvTime);
    }
    // Runs only when a lookup returned null. Views after the failing one are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
