/*
 * Gives typed access to the three required views of the activity_main layout, whose root is a
 * ConstraintLayout. The inflate overloads create the tree and pass it to bind. bind finds the
 * views in order, wraps the included ivDivider layout in its own binding, and only then builds the
 * instance.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, because ivDivider is bound through LayoutDividerBinding.
   */
  @NonNull
  public final LayoutDividerBinding ivDivider;

  @NonNull
  public final RecyclerView lvTabs;

  @NonNull
  public final FrameLayout lyFragment;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDividerBinding ivDivider, @NonNull RecyclerView lvTabs,
      @NonNull FrameLayout lyFragment) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.lvTabs = lvTabs;
    this.lyFragment = lyFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivDivider;
      View ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }
      // The include's root is only known as a View, so it is wrapped in its binding here.
      LayoutDividerBinding binding_ivDivider = LayoutDividerBinding.bind(ivDivider);

      id = R.id.lvTabs;
      RecyclerView lvTabs = rootView.findViewById(id);
      if (lvTabs == null) {
        break missingId;
      }

      id = R.id.lyFragment;
      FrameLayout lyFragment = rootView.findViewById(id);
      if (lyFragment == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, binding_ivDivider, lvTabs,
          lyFragment);
    }
    // The message names the first missing view in the order ivDivider, lvTabs, lyFragment; a tree
    // lacking both of the last two reports lvTabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
