/*
 * Binds the adapter_doc_attachment layout, which is a single ImageView and no children. inflate
 * creates the view and calls bind. bind rejects null, casts the root, and exposes it both as the
 * root and as ivAttachment.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class AdapterDocAttachmentBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView; the layout has no child views to look up.
   */
  @NonNull
  public final ImageView ivAttachment;

  private AdapterDocAttachmentBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivAttachment) {
    this.rootView = rootView;
    this.ivAttachment = ivAttachment;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDocAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDocAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_doc_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDocAttachmentBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation; a null argument throws NullPointerException with
    // the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens, so the only other failure is ClassCastException when the view is not
    // an ImageView.
    ImageView ivAttachment = (ImageView) rootView;

    return new AdapterDocAttachmentBinding((ImageView) rootView, ivAttachment);
  }
}
