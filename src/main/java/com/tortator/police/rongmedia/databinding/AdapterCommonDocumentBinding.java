/*
 * Binds the adapter_common_document row, a LinearLayout that is also exposed as itemDocument, with
 * two ImageViews and three TextViews under it. inflate creates the row and delegates to bind. bind
 * looks up the five children in a fixed order, builds the binding only if all exist, and otherwise
 * throws a NullPointerException naming the first missing id.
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

public final class AdapterCommonDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout itemDocument;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final TextView tvAttachCount;

  @NonNull
  public final TextView tvReviewStatus;

  @NonNull
  public final TextView tvTitle;

  private AdapterCommonDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemDocument, @NonNull ImageView ivItemIcon,
      @NonNull ImageView ivOperation, @NonNull TextView tvAttachCount,
      @NonNull TextView tvReviewStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemDocument = itemDocument;
    this.ivItemIcon = ivItemIcon;
    this.ivOperation = ivOperation;
    this.tvAttachCount = tvAttachCount;
    this.tvReviewStatus = tvReviewStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommonDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommonDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_common_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommonDocumentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before ids are checked. When that happens, id is never assigned and no
      // missing-view message is built.
      LinearLayout itemDocument = (LinearLayout) rootView;

      // The icon is checked first, so it is the one reported if both ImageViews are absent.
      id = R.id.ivItemIcon;
      ImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.ivOperation;
      ImageView ivOperation = rootView.findViewById(id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.tvAttachCount;
      TextView tvAttachCount = rootView.findViewById(id);
      if (tvAttachCount == null) {
        break missingId;
      }

      id = R.id.tvReviewStatus;
      TextView tvReviewStatus = rootView.findViewById(id);
      if (tvReviewStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the field order; ivItemIcon and ivOperation share a type, so swapping
      // them would still compile.
      return new AdapterCommonDocumentBinding((LinearLayout) rootView, itemDocument, ivItemIcon,
          ivOperation, tvAttachCount, tvReviewStatus, tvTitle);
    }
    // Example: a row lacking only tvReviewStatus passes three lookups, breaks with id set to
    // R.id.tvReviewStatus, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
