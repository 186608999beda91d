/*
 * Binds the fragment_ranking layout, whose root LinearLayout contains a TabLayout and a
 * CustomViewPager. inflate builds the tree and calls bind, which finds the tab bar first and the
 * pager second, then creates the binding. If either view is absent, it throws an exception naming
 * that view's id.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.view.widget.CustomViewPager;

public final class FragmentRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentRankingBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tablayout,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params and the view is never attached here. attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // If both views are absent, the message names tablayout, because it is looked up first.
      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      // The resource id is view_pager while the field is viewPager, so a message names the id as
      // it appears in the layout, not the field.
      id = R.id.view_pager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentRankingBinding((LinearLayout) rootView, tablayout, viewPager);
    }
    // Reached only after a break, with id holding the view that failed. The message therefore ends
    // in that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
