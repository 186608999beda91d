/*
 * Wraps the big-photo dialog layout, whose root is itself a ViewPager. It exposes that single
 * pager under two names: the root and vpCultureList. inflate reads R.layout.dialog_show_big_photo
 * and delegates to bind, which does no id lookups at all.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortator.police.rongmedia.R;

public final class DialogShowBigPhotoBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager vpCultureList;

  private DialogShowBigPhotoBinding(@NonNull ViewPager rootView, @NonNull ViewPager vpCultureList) {
    this.rootView = rootView;
    this.vpCultureList = vpCultureList;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_show_big_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowBigPhotoBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. With a null root, the failure is raised here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has one view, so the child reference is the root cast to ViewPager. A root of any
    // other type throws ClassCastException.
    ViewPager vpCultureList = (ViewPager) rootView;

    return new DialogShowBigPhotoBinding((ViewPager) rootView, vpCultureList);
  }
}
