/*
 * Binds the single ImageView of the common_adapter_photo_item layout. bind throws if it is absent,
 * and getRoot returns the LinearLayout root.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class CommonAdapterPhotoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContnet;

  private CommonAdapterPhotoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContnet) {
    this.rootView = rootView;
    this.ivContnet = ivContnet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAdapterPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAdapterPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_adapter_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAdapterPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labelled block exits either through the return or through the single
    // break on a null image view.
    missingId: {
      id = R.id.ivContnet;
      ImageView ivContnet = rootView.findViewById(id);
      if (ivContnet == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CommonAdapterPhotoItemBinding((LinearLayout) rootView, ivContnet);
    }
    // Reached only when ivContnet is not found, so id here is always R.id.ivContnet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
