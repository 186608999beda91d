/*
 * Binds the widget_feedback_review_records layout, which holds the same kinds of children as the
 * review records dialog binding but has a LinearLayout root. inflate builds the tree and passes it
 * to bind; bind looks up each child by id, wraps the included divider in its own binding and
 * throws NullPointerException naming the first id not found.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class WidgetFeedbackReviewRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutDividerBinding ivDivider;

  @NonNull
  public final RecyclerView lvRecords;

  @NonNull
  public final LinearLayout lyListTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private WidgetFeedbackReviewRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDividerBinding ivDivider, @NonNull RecyclerView lvRecords,
      @NonNull LinearLayout lyListTitle, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.lvRecords = lvRecords;
    this.lyListTitle = lyListTitle;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFeedbackReviewRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFeedbackReviewRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; since attach is false the call returns the
    // inflated root, which is what bind expects.
    View root = inflater.inflate(R.layout.widget_feedback_review_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFeedbackReviewRecordsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips construction and falls through to the throw with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.ivDivider;
      View ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }
      // The divider is checked for null before it is passed to LayoutDividerBinding.bind, so a
      // missing include is reported under ivDivider.
      LayoutDividerBinding binding_ivDivider = LayoutDividerBinding.bind(ivDivider);

      id = R.id.lvRecords;
      RecyclerView lvRecords = rootView.findViewById(id);
      if (lvRecords == null) {
        break missingId;
      }

      id = R.id.lyListTitle;
      LinearLayout lyListTitle = rootView.findViewById(id);
      if (lyListTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the dialog variant, this cast needs the layout's root to be a LinearLayout.
      return new WidgetFeedbackReviewRecordsBinding((LinearLayout) rootView, binding_ivDivider,
          lvRecords, lyListTitle, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
