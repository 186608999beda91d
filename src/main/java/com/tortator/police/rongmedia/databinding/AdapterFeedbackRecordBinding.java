/*
 * Binds the layout adapter_feedback_record to typed fields: one LinearLayout, lyListTitle, and
 * five TextViews. inflate builds the view tree and delegates to bind, which may also be called on
 * an existing root. bind resolves the six children in a fixed order and returns a filled instance,
 * or throws on the first one it cannot find; it also casts the root to LinearLayout.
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

public final class AdapterFeedbackRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyListTitle;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPoto;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWeb;

  /**
   * Takes views already resolved by bind; it does no lookups or checks of its own.
   */
  private AdapterFeedbackRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyListTitle, @NonNull TextView tvCompany, @NonNull TextView tvPeople,
      @NonNull TextView tvPoto, @NonNull TextView tvStatus, @NonNull TextView tvWeb) {
    this.rootView = rootView;
    this.lyListTitle = lyListTitle;
    this.tvCompany = tvCompany;
    this.tvPeople = tvPeople;
    this.tvPoto = tvPoto;
    this.tvStatus = tvStatus;
    this.tvWeb = tvWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, so bind
    // always receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.adapter_feedback_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedbackRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id left at
    // the view that was missing.
    missingId: {
      id = R.id.lyListTitle;
      LinearLayout lyListTitle = (LinearLayout) rootView.findViewById(id);
      if (lyListTitle == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = (TextView) rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvPeople;
      TextView tvPeople = (TextView) rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tvPoto;
      TextView tvPoto = (TextView) rootView.findViewById(id);
      if (tvPoto == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvWeb;
      TextView tvWeb = (TextView) rootView.findViewById(id);
      if (tvWeb == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new AdapterFeedbackRecordBinding((LinearLayout) rootView, lyListTitle, tvCompany,
          tvPeople, tvPoto, tvStatus, tvWeb);
    }
    // getResourceName gives the full resource name, so the exception text identifies the view by
    // its id name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
