/*
 * Gives typed access to the three required views of the activity_message_layout layout: a button,
 * a FrameLayout and the included title view. inflate creates the view tree and passes its root to
 * bind. bind looks up each child by id and then constructs the instance around the root, cast to
 * LinearLayout. A missing child stops construction with a NullPointerException naming its
 * resource.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class ActivityMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btFunction;

  /**
   * Only holds the FrameLayout found under R.id.fragment_contain; nothing in this class adds
   * children to it.
   */
  @NonNull
  public final FrameLayout fragmentContain;

  @NonNull
  public final LayoutTitleBinding lyTitle;

  private ActivityMessageLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btFunction,
      @NonNull FrameLayout fragmentContain, @NonNull LayoutTitleBinding lyTitle) {
    this.rootView = rootView;
    this.btFunction = btFunction;
    this.fragmentContain = fragmentContain;
    this.lyTitle = lyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the root is added with addView only when attachToParent is
   * true, and in that case parent must not be null.
   */
  @NonNull
  public static ActivityMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.btFunction;
      Button btFunction = rootView.findViewById(id);
      if (btFunction == null) {
        break missingId;
      }

      id = R.id.fragment_contain;
      FrameLayout fragmentContain = rootView.findViewById(id);
      if (fragmentContain == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      // This line is reached only after the null check, so LayoutTitleBinding.bind is never handed
      // a missing view.
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      // All three children were found. The root is cast to LinearLayout here, and a root of any
      // other type throws ClassCastException.
      return new ActivityMessageLayoutBinding((LinearLayout) rootView, btFunction, fragmentContain,
          binding_lyTitle);
    }
    // Resolves whichever id was assigned last, which is the view that was not found, into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
