/*
 * Binds the activity_picture layout, an ImageView plus an included title layout, to typed fields.
 * inflate builds the tree and passes its root to bind. bind looks up the two ids in order and
 * returns a complete instance or throws, naming the missing one.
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

/**
 * A view binding class for the layout {@code activity_picture.xml}
 */
public final class ActivityPictureBinding implements ViewBinding {
  /**
   * The LinearLayout bind received; getRoot returns this object.
   */
  private final LinearLayout rootView;

  /**
   * The {@code R.id.iv} view from {@code activity_picture.xml}.
   */
  @NonNull
  public final ImageView iv;

  /**
   * The {@code R.id.lyTitle} view from {@code activity_picture.xml}.
   */
  @NonNull
  public final LayoutTitleBinding lyTitle;

  private ActivityPictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LayoutTitleBinding lyTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.lyTitle = lyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a given parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    // A true flag with a null parent throws NullPointerException; the root is attached before
    // bind, so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv;
      // If R.id.iv is absent, lyTitle is never looked up and the exception names R.id.iv.
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      // The included title view is wrapped by LayoutTitleBinding.bind, and its result becomes the
      // lyTitle field.
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      // Reached only when both views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityPictureBinding((LinearLayout) rootView, iv, binding_lyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
