/*
 * Wraps the views of the widget_dialog_reject layout so callers reach them through typed final
 * fields instead of repeated lookups. Both inflate methods build the view tree and pass it to
 * bind, which finds each required child by id and fails at once if any is absent. bind can also be
 * called on its own for a tree inflated elsewhere, and once built the binding never changes.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class WidgetDialogRejectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etRequire;

  @NonNull
  public final LinearLayout lyRequire;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private WidgetDialogRejectBinding(@NonNull RelativeLayout rootView, @NonNull EditText etRequire,
      @NonNull LinearLayout lyRequire, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRequire = etRequire;
    this.lyRequire = lyRequire;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params, but it
    // returns the inflated root rather than the parent, and bind needs that root. Attaching is
    // then done by hand, so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_dialog_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogRejectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first absent
    // view; if only tvConfirm is missing, the three earlier lookups succeed and the message names
    // tvConfirm.
    missingId: {
      id = R.id.etRequire;
      EditText etRequire = rootView.findViewById(id);
      if (etRequire == null) {
        break missingId;
      }

      id = R.id.lyRequire;
      LinearLayout lyRequire = rootView.findViewById(id);
      if (lyRequire == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout, otherwise ClassCastException
      // is thrown here.
      return new WidgetDialogRejectBinding((RelativeLayout) rootView, etRequire, lyRequire,
          tvCancel, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
