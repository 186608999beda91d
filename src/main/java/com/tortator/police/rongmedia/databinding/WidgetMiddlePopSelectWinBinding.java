/*
 * Binds the widget_middle_pop_select_win layout: a LinearLayout root holding cancel, content and
 * query text views. inflate builds the tree and calls bind, which finds the three views by id and
 * throws naming the first one missing.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class WidgetMiddlePopSelectWinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMultiSelectContent;

  @NonNull
  public final TextView tvQuery;

  private WidgetMiddlePopSelectWinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvMultiSelectContent,
      @NonNull TextView tvQuery) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMultiSelectContent = tvMultiSelectContent;
    this.tvQuery = tvQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMiddlePopSelectWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMiddlePopSelectWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attach false makes inflate return the root
    // itself, and addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_middle_pop_select_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMiddlePopSelectWinBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block to the throw, with id still holding the failed
    // lookup.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMultiSelectContent;
      TextView tvMultiSelectContent = rootView.findViewById(id);
      if (tvMultiSelectContent == null) {
        break missingId;
      }

      id = R.id.tvQuery;
      TextView tvQuery = rootView.findViewById(id);
      if (tvQuery == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new WidgetMiddlePopSelectWinBinding((LinearLayout) rootView, tvCancel,
          tvMultiSelectContent, tvQuery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
