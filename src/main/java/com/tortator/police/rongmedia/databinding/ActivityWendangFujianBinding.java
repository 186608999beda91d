/*
 * Binds the activity_wendang_fujian layout to typed fields: a button, a refresh container, a
 * RecyclerView, two TextViews and the included title layout wrapped as a LayoutTitleBinding.
 * inflate creates the tree and delegates to bind. bind finds each view by id in a fixed order and
 * builds the instance only if all six exist. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWendangFujianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btFunction;

  @NonNull
  public final SmartRefreshLayout lyRefresh;

  @NonNull
  public final LayoutTitleBinding lyTitle;

  @NonNull
  public final RecyclerView rvInfoLibrary;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvNoData;

  /**
   * The constructor is private, so instances come only from bind; arguments arrive in the same
   * order as the fields.
   */
  private ActivityWendangFujianBinding(@NonNull LinearLayout rootView,
      @NonNull Button btFunction, @NonNull SmartRefreshLayout lyRefresh,
      @NonNull LayoutTitleBinding lyTitle, @NonNull RecyclerView rvInfoLibrary,
      @NonNull TextView tvCategory, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btFunction = btFunction;
    this.lyRefresh = lyRefresh;
    this.lyTitle = lyTitle;
    this.rvInfoLibrary = rvInfoLibrary;
    this.tvCategory = tvCategory;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWendangFujianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWendangFujianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only so the root gets matching layout params; the tree is not
    // attached yet.
    View root = inflater.inflate(R.layout.activity_wendang_fujian, parent, false);
    // addView runs only after inflation succeeds; passing true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWendangFujianBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // The order of the lookups below decides which id is reported when several are missing:
    // btFunction is checked first and tvNoData last.
    missingId: {
      id = R.id.btFunction;
      Button btFunction = rootView.findViewById(id);
      if (btFunction == null) {
        break missingId;
      }

      id = R.id.lyRefresh;
      SmartRefreshLayout lyRefresh = rootView.findViewById(id);
      if (lyRefresh == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      // Only the include's root view is found here; its inner views are resolved by
      // LayoutTitleBinding.bind, and any failure there stops this method before rvInfoLibrary is
      // looked up.
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      id = R.id.rvInfoLibrary;
      RecyclerView rvInfoLibrary = rootView.findViewById(id);
      if (rvInfoLibrary == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root itself is cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new ActivityWendangFujianBinding((LinearLayout) rootView, btFunction, lyRefresh,
          binding_lyTitle, rvInfoLibrary, tvCategory, tvNoData);
    }
    // If lyRefresh is absent, id equals R.id.lyRefresh at the break, so the exception text ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
