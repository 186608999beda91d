/*
 * Holds typed references to the empty-state layout of a loading view, a LinearLayout root with an
 * image and a text. Both inflate overloads inflate R.layout.common_loading_layout_empty and hand
 * the root to bind. bind looks up each child by id and returns a binding only when every child is
 * present. Callers read the public fields to fill the image and text, and use getRoot to place the
 * layout.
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

public final class CommonLoadingLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingEmptyImage;

  @NonNull
  public final TextView loadingEmptyText;

  private CommonLoadingLayoutEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loadingEmptyImage, @NonNull TextView loadingEmptyText) {
    this.rootView = rootView;
    this.loadingEmptyImage = loadingEmptyImage;
    this.loadingEmptyText = loadingEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit the
    // parent without attaching the view. When attachToParent is true, the next line adds it, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.common_loading_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingLayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single failure exit. id always holds the id last looked up, so
    // a break reports exactly the child that was missing. For example, if the image is found but
    // the text is not, id is R.id.loading_empty_text.
    missingId: {
      id = R.id.loading_empty_image;
      ImageView loadingEmptyImage = rootView.findViewById(id);
      if (loadingEmptyImage == null) {
        break missingId;
      }

      id = R.id.loading_empty_text;
      TextView loadingEmptyText = rootView.findViewById(id);
      if (loadingEmptyText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CommonLoadingLayoutEmptyBinding((LinearLayout) rootView, loadingEmptyImage,
          loadingEmptyText);
    }
    // getResourceName returns the full "package:type/entry" name of the id, so the message names
    // the missing child rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
