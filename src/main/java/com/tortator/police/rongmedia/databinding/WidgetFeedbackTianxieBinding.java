/*
 * Gives typed access to the widget_feedback_tianxie layout: three EditText inputs, a RecyclerView,
 * agree and reject labels and a title, under a LinearLayout root. inflate creates the tree and
 * calls bind, which finds all seven children by id and throws on the first one missing. Callers
 * keep the binding to read the inputs and to set up the RecyclerView and click targets without
 * further lookups.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class WidgetFeedbackTianxieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMeiti;

  @NonNull
  public final EditText etPeople;

  @NonNull
  public final EditText etWeb;

  @NonNull
  public final RecyclerView lvPics;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvTitle;

  private WidgetFeedbackTianxieBinding(@NonNull LinearLayout rootView, @NonNull EditText etMeiti,
      @NonNull EditText etPeople, @NonNull EditText etWeb, @NonNull RecyclerView lvPics,
      @NonNull TextView tvAgree, @NonNull TextView tvReject, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etMeiti = etMeiti;
    this.etPeople = etPeople;
    this.etWeb = etWeb;
    this.lvPics = lvPics;
    this.tvAgree = tvAgree;
    this.tvReject = tvReject;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFeedbackTianxieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFeedbackTianxieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; attachToParent true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.widget_feedback_tianxie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFeedbackTianxieBinding bind(@NonNull View rootView) {
    int id;
    // The three EditText lookups come first; if etPeople is missing, etMeiti has already been
    // found, the break skips everything after it, and the message names etPeople.
    missingId: {
      id = R.id.etMeiti;
      EditText etMeiti = rootView.findViewById(id);
      if (etMeiti == null) {
        break missingId;
      }

      id = R.id.etPeople;
      EditText etPeople = rootView.findViewById(id);
      if (etPeople == null) {
        break missingId;
      }

      id = R.id.etWeb;
      EditText etWeb = rootView.findViewById(id);
      if (etWeb == null) {
        break missingId;
      }

      id = R.id.lvPics;
      RecyclerView lvPics = rootView.findViewById(id);
      if (lvPics == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven views were found; the cast assumes the layout's top view is a LinearLayout.
      return new WidgetFeedbackTianxieBinding((LinearLayout) rootView, etMeiti, etPeople, etWeb,
          lvPics, tvAgree, tvReject, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
