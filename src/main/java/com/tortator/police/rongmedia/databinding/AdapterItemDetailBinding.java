/*
 * Binds the layout adapter_item_detail: a RelativeLayout root, also exposed as itemLibDoc, with an
 * ImageView, ivDelete, and a RoundedImageView, ivDocType. inflate creates the tree and passes the
 * root to bind. bind takes the root as is, looks up the two children by id, and throws naming the
 * first that is absent.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AdapterItemDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLibDoc;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as RoundedImageView from the roundedimageview library, so the layout must declare that
   * widget for this id.
   */
  @NonNull
  public final RoundedImageView ivDocType;

  private AdapterItemDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLibDoc, @NonNull ImageView ivDelete,
      @NonNull RoundedImageView ivDocType) {
    this.rootView = rootView;
    this.itemLibDoc = itemLibDoc;
    this.ivDelete = ivDelete;
    this.ivDocType = ivDocType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // itemLibDoc aliases the root rather than a child, so there is nothing to look up or
      // null-check for it.
      RelativeLayout itemLibDoc = (RelativeLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDocType;
      // Casts to RoundedImageView; a plain ImageView under ivDocType would throw
      // ClassCastException instead of the missing-view error.
      RoundedImageView ivDocType = (RoundedImageView) rootView.findViewById(id);
      if (ivDocType == null) {
        break missingId;
      }

      return new AdapterItemDetailBinding((RelativeLayout) rootView, itemLibDoc, ivDelete,
          ivDocType);
    }
    // Only iv_delete or ivDocType can be named here, in that order of checking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
