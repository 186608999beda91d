/*
 * Binds the layout adapter_library_doc: a RelativeLayout root, also exposed as itemLibDoc, holding
 * an ImageView and a TextView. inflate produces the root and passes it to bind, which can also be
 * called directly on a view of this layout. bind checks both children before constructing, so
 * every public field refers to a live view.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class AdapterLibraryDocBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed under its layout id as well.
   */
  @NonNull
  public final RelativeLayout itemLibDoc;

  @NonNull
  public final ImageView ivDocType;

  @NonNull
  public final TextView tvTitle;

  private AdapterLibraryDocBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLibDoc, @NonNull ImageView ivDocType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLibDoc = itemLibDoc;
    this.ivDocType = ivDocType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLibraryDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Useful when no container is at hand; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLibraryDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_library_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLibraryDocBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      RelativeLayout itemLibDoc = (RelativeLayout) rootView;

      id = R.id.ivDocType;
      // An ImageView here, unlike the RoundedImageView that AdapterItemDetailBinding uses for an
      // id of the same name; each binding casts to what its own layout declares.
      ImageView ivDocType = (ImageView) rootView.findViewById(id);
      if (ivDocType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterLibraryDocBinding((RelativeLayout) rootView, itemLibDoc, ivDocType,
          tvTitle);
    }
    // Names ivDocType or tvTitle, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
