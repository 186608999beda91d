/*
 * Wraps the layout_load_more layout, which is a lone TextView. bind checks that the root is
 * non-null, casts it, and stores the same view both as the root and as tvLoadMore.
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

public final class LayoutLoadMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLoadMore;

  private LayoutLoadMoreBinding(@NonNull TextView rootView, @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.layout_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvLoadMore = (TextView) rootView;

    // tvLoadMore and getRoot() return the same object, so changes made through either affect the
    // one view.
    return new LayoutLoadMoreBinding((TextView) rootView, tvLoadMore);
  }
}
