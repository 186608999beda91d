/*
 * Gives typed access to the views of the activity_message_content_activity layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind finds each required child by id, wraps the included title view in a
 * LayoutTitleBinding, and then builds the instance. If a view is missing, bind throws a
 * NullPointerException naming that view's resource. Every field is final, so one instance refers
 * to the views of a single inflated tree for its whole life.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class ActivityMessageContentActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btFunction;

  @NonNull
  public final LinearLayout llFiles;

  /**
   * llMian is not a child found by id: bind fills it with the root view itself, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout llMian;

  /**
   * A nested binding built over the view found under R.id.lyTitle; the title's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBinding lyTitle;

  @NonNull
  public final TextView tvContentDesc;

  @NonNull
  public final TextView tvContentTitle;

  private ActivityMessageContentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btFunction, @NonNull LinearLayout llFiles, @NonNull LinearLayout llMian,
      @NonNull LayoutTitleBinding lyTitle, @NonNull TextView tvContentDesc,
      @NonNull TextView tvContentTitle) {
    this.rootView = rootView;
    this.btFunction = btFunction;
    this.llFiles = llFiles;
    this.llMian = llMian;
    this.lyTitle = lyTitle;
    this.tvContentDesc = tvContentDesc;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageContentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so parent only supplies layout parameters,
   * and the root is added afterwards by addView. When attachToParent is true, parent must be
   * non-null, or the addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityMessageContentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_content_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageContentActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.btFunction;
      Button btFunction = rootView.findViewById(id);
      if (btFunction == null) {
        break missingId;
      }

      id = R.id.ll_files;
      LinearLayout llFiles = rootView.findViewById(id);
      if (llFiles == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is cast straight to LinearLayout. A root
      // of any other type throws ClassCastException before tvContentDesc and tvContentTitle are
      // searched.
      LinearLayout llMian = (LinearLayout) rootView;

      id = R.id.lyTitle;
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      id = R.id.tvContentDesc;
      TextView tvContentDesc = rootView.findViewById(id);
      if (tvContentDesc == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      return new ActivityMessageContentActivityBinding((LinearLayout) rootView, btFunction,
          llFiles, llMian, binding_lyTitle, tvContentDesc, tvContentTitle);
    }
    // id still holds the lookup that failed. For example, if btFunction was found but ll_files was
    // not, id is R.id.ll_files, and getResourceName turns it into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
