/*
 * Binds the widget_dialog_score layout: an EditText with its container, cancel and confirm labels,
 * increase and reduce labels, and a title, all under a RelativeLayout root. inflate creates the
 * tree and calls bind, which resolves all seven children by id and throws naming the first one
 * absent. Every field is final and non-null once construction succeeds.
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

public final class WidgetDialogScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etScore;

  @NonNull
  public final LinearLayout lyScore;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvTitle;

  private WidgetDialogScoreBinding(@NonNull RelativeLayout rootView, @NonNull EditText etScore,
      @NonNull LinearLayout lyScore, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvIncrease, @NonNull TextView tvReduce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etScore = etScore;
    this.lyScore = lyScore;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvIncrease = tvIncrease;
    this.tvReduce = tvReduce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root rather than the parent; the optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_dialog_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogScoreBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: if both tvIncrease and tvReduce are missing, tvIncrease is
    // checked first, so the message names tvIncrease and tvReduce is never looked up.
    missingId: {
      id = R.id.etScore;
      EditText etScore = rootView.findViewById(id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.lyScore;
      LinearLayout lyScore = rootView.findViewById(id);
      if (lyScore == null) {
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

      id = R.id.tvIncrease;
      TextView tvIncrease = rootView.findViewById(id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = R.id.tvReduce;
      TextView tvReduce = rootView.findViewById(id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires a RelativeLayout root.
      return new WidgetDialogScoreBinding((RelativeLayout) rootView, etScore, lyScore, tvCancel,
          tvConfirm, tvIncrease, tvReduce, tvTitle);
    }
    // getResourceName turns the stored int id into its full resource name, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
