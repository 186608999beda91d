/*
 * Holds typed references to the views of the layout adapter_fujian: two ImageViews and one
 * TextView under a LinearLayout root. inflate creates the view tree and hands it to bind. bind
 * finds each child by id, stops at the first absent one and reports it, and otherwise returns the
 * finished binding.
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

public final class AdapterFujianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filePhoto;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvNme;

  private AdapterFujianBinding(@NonNull LinearLayout rootView, @NonNull ImageView filePhoto,
      @NonNull ImageView ivStatus, @NonNull TextView tvNme) {
    this.rootView = rootView;
    this.filePhoto = filePhoto;
    this.ivStatus = ivStatus;
    this.tvNme = tvNme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFujianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFujianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_fujian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFujianBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.filePhoto;
      ImageView filePhoto = (ImageView) rootView.findViewById(id);
      if (filePhoto == null) {
        break missingId;
      }

      // The field names are camel case, but the ids they come from are iv_status and tv_nme, so
      // renaming an id in the layout means updating these lookups.
      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_nme;
      TextView tvNme = (TextView) rootView.findViewById(id);
      if (tvNme == null) {
        break missingId;
      }

      return new AdapterFujianBinding((LinearLayout) rootView, filePhoto, ivStatus, tvNme);
    }
    // getResourceName yields the full resource name, so a missing iv_status is reported by a name
    // ending in id/iv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
