/*
 * Holds typed references to the views of the adapter_media_res_doc layout, so an adapter can fill
 * a row without repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by id, stops at the first one that is absent, and hands all found
 * views to the private constructor. getRoot returns the outer LinearLayout, which itemDocument
 * also references.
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

public final class AdapterMediaResDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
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
  public final TextView tvDownloads;

  @NonNull
  public final TextView tvPublishs;

  @NonNull
  public final TextView tvReviewStatus;

  @NonNull
  public final TextView tvTitle;

  private AdapterMediaResDocBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemDocument, @NonNull ImageView ivItemIcon,
      @NonNull ImageView ivOperation, @NonNull TextView tvAttachCount, @NonNull TextView tvDownloads,
      @NonNull TextView tvPublishs, @NonNull TextView tvReviewStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemDocument = itemDocument;
    this.ivItemIcon = ivItemIcon;
    this.ivOperation = ivOperation;
    this.tvAttachCount = tvAttachCount;
    this.tvDownloads = tvDownloads;
    this.tvPublishs = tvPublishs;
    this.tvReviewStatus = tvReviewStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMediaResDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMediaResDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and attachToParent is forced to
    // false. The addView call below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_media_res_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMediaResDocBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout's top element is not a LinearLayout. No null check
    // is needed because the root view is always present.
    LinearLayout itemDocument = (LinearLayout) rootView;

    // Each lookup assigns id first, so after a break out of the labelled block, id still names the
    // view that was not found.
    int id;
    missingId: {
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

      id = R.id.tvDownloads;
      TextView tvDownloads = rootView.findViewById(id);
      if (tvDownloads == null) {
        break missingId;
      }

      id = R.id.tvPublishs;
      TextView tvPublishs = rootView.findViewById(id);
      if (tvPublishs == null) {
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

      return new AdapterMediaResDocBinding((LinearLayout) rootView, itemDocument, ivItemIcon,
          ivOperation, tvAttachCount, tvDownloads, tvPublishs, tvReviewStatus, tvTitle);
    }
    // Reached only through a break. getResourceName turns the failed id into its package:type/name
    // form, and only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
