/*
 * Binds the activity_player layout, which holds a StandardGSYVideoPlayer view and an included
 * title layout, to typed fields. inflate creates the tree and calls bind. bind finds the two ids
 * in order and returns a complete instance, or throws a NullPointerException naming the first
 * missing id.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A view binding class for the layout {@code activity_player.xml}
 */
public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot returns it.
   */
  private final LinearLayout rootView;

  /**
   * The {@code R.id.gsy} view from {@code activity_player.xml}.
   */
  @NonNull
  public final StandardGSYVideoPlayer gsy;

  /**
   * The {@code R.id.lyTitle} view from {@code activity_player.xml}.
   */
  @NonNull
  public final LayoutTitleBinding lyTitle;

  private ActivityPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull StandardGSYVideoPlayer gsy, @NonNull LayoutTitleBinding lyTitle) {
    this.rootView = rootView;
    this.gsy = gsy;
    this.lyTitle = lyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException; attachment
    // comes before bind, so it is not undone if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.gsy;
      // The player is found like any other view; if the view with this id has another class, the
      // assignment throws ClassCastException.
      StandardGSYVideoPlayer gsy = rootView.findViewById(id);
      if (gsy == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      // The title include is wrapped by LayoutTitleBinding.bind, whose result becomes the lyTitle
      // field.
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      // Reached only when both lookups succeed; the root must be a LinearLayout.
      return new ActivityPlayerBinding((LinearLayout) rootView, gsy, binding_lyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
