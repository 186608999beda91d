/*
 * Wraps the layout_pop_win_select layout, a single TextView that LayoutDocLibFilterAdvancedBinding
 * also binds as its lyPopWin. bind rejects a null root, casts it, and stores it both as the root
 * and as tvShowPopWin.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class LayoutPopWinSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvShowPopWin;

  private LayoutPopWinSelectBinding(@NonNull TextView rootView, @NonNull TextView tvShowPopWin) {
    this.rootView = rootView;
    this.tvShowPopWin = tvShowPopWin;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopWinSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopWinSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true requires it to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_pop_win_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopWinSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched by id, so a root of any other view type throws
    // ClassCastException. This also happens when bind is reached through an outer binding.
    TextView tvShowPopWin = (TextView) rootView;

    return new LayoutPopWinSelectBinding((TextView) rootView, tvShowPopWin);
  }
}
