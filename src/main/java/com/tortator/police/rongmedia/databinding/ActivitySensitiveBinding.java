/*
 * Binds the activity_sensitive layout to typed fields for its title include, one RecyclerView and
 * two TextViews. The inflate overloads create the root and pass it to bind. bind checks each child
 * by id and builds the instance, or throws a NullPointerException naming the first missing view.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class ActivitySensitiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding lyTitle;

  @NonNull
  public final RecyclerView rlSensitive;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreate;

  /**
   * Private, so instances come only from bind after all four children are found.
   */
  private ActivitySensitiveBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding lyTitle, @NonNull RecyclerView rlSensitive,
      @NonNull TextView tvCancel, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.lyTitle = lyTitle;
    this.rlSensitive = rlSensitive;
    this.tvCancel = tvCancel;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensitiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensitiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params. The manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sensitive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensitiveBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup it names the missing view.
    int id;
    missingId: {
      id = R.id.lyTitle;
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      // The include is turned into its own binding before the remaining lookups.
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      // The id here is R.id.rl_sensitive, not the field name rlSensitive.
      id = R.id.rl_sensitive;
      RecyclerView rlSensitive = rootView.findViewById(id);
      if (rlSensitive == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySensitiveBinding((LinearLayout) rootView, binding_lyTitle, rlSensitive,
          tvCancel, tvCreate);
    }
    // Example: if tvCancel is missing, id equals R.id.tvCancel and the message names it; tvCreate
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
