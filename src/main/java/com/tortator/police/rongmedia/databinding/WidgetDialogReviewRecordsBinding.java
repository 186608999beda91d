/*
 * Binds the widget_dialog_review_records layout, whose children include a RecyclerView, a title
 * row, two text views and an included divider. inflate creates the tree and calls bind, which
 * resolves every child by id in order and throws on the first one not found. The divider is kept
 * as its own LayoutDividerBinding rather than as a raw view, so its inner views are reached
 * through that binding.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class WidgetDialogReviewRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for the included layout found under the ivDivider id, not the view
   * itself.
   */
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

  private WidgetDialogReviewRecordsBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogReviewRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogReviewRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the new root; when attachToParent is true, parent
    // must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.widget_dialog_review_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogReviewRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and id is overwritten before each one, so after a break it names
    // exactly the view that was absent.
    missingId: {
      id = R.id.ivDivider;
      View ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }
      // The found view is handed to LayoutDividerBinding.bind, so any failure in that call happens
      // before lvRecords is looked up.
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new WidgetDialogReviewRecordsBinding((RelativeLayout) rootView, binding_ivDivider,
          lvRecords, lyListTitle, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
