/*
 * Builds typed references to the views of the activity_public_security_doc_list layout, so callers
 * look each view up once. Both inflate overloads create the layout root and pass it to bind. bind
 * finds ten required children by id, wraps the four included layouts in their own binding types,
 * and hands everything to the private constructor. If any required view is missing, binding stops
 * with an exception, so every instance that exists has all its fields set. getRoot returns the top
 * LinearLayout.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPublicSecurityDocListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWendang;

  @NonNull
  public final RecyclerView lvDocuments;

  /**
   * Holds the binding object of an included layout rather than its raw view; the included layout's
   * own views are reached through this object.
   */
  @NonNull
  public final LayoutNoDataBinding lyNoData;

  @NonNull
  public final LayoutPopWinSelectBinding lyPopWin;

  @NonNull
  public final LayoutSearchBinding lySearch0;

  @NonNull
  public final LayoutTitleBinding lyTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvWendang;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityPublicSecurityDocListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWendang, @NonNull RecyclerView lvDocuments,
      @NonNull LayoutNoDataBinding lyNoData, @NonNull LayoutPopWinSelectBinding lyPopWin,
      @NonNull LayoutSearchBinding lySearch0, @NonNull LayoutTitleBinding lyTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCategory,
      @NonNull TextView tvCreate, @NonNull TextView tvWendang) {
    this.rootView = rootView;
    this.llWendang = llWendang;
    this.lvDocuments = lvDocuments;
    this.lyNoData = lyNoData;
    this.lyPopWin = lyPopWin;
    this.lySearch0 = lySearch0;
    this.lyTitle = lyTitle;
    this.refreshLayout = refreshLayout;
    this.tvCategory = tvCategory;
    this.tvCreate = tvCreate;
    this.tvWendang = tvWendang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicSecurityDocListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout_ attributes on the root tag are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicSecurityDocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; a non-null parent still lets it build matching layout params. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_public_security_doc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicSecurityDocListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break this variable names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below; reaching the return
    // means all ten children were found.
    missingId: {
      id = R.id.llWendang;
      LinearLayout llWendang = rootView.findViewById(id);
      if (llWendang == null) {
        break missingId;
      }

      id = R.id.lvDocuments;
      RecyclerView lvDocuments = rootView.findViewById(id);
      if (lvDocuments == null) {
        break missingId;
      }

      id = R.id.lyNoData;
      View lyNoData = rootView.findViewById(id);
      if (lyNoData == null) {
        break missingId;
      }
      // The included view is bound at once, before the remaining lookups, and only the resulting
      // binding is kept.
      LayoutNoDataBinding binding_lyNoData = LayoutNoDataBinding.bind(lyNoData);

      id = R.id.lyPopWin;
      View lyPopWin = rootView.findViewById(id);
      if (lyPopWin == null) {
        break missingId;
      }
      LayoutPopWinSelectBinding binding_lyPopWin = LayoutPopWinSelectBinding.bind(lyPopWin);

      id = R.id.lySearch0;
      View lySearch0 = rootView.findViewById(id);
      if (lySearch0 == null) {
        break missingId;
      }
      LayoutSearchBinding binding_lySearch0 = LayoutSearchBinding.bind(lySearch0);

      id = R.id.lyTitle;
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvWendang;
      TextView tvWendang = rootView.findViewById(id);
      if (tvWendang == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityPublicSecurityDocListBinding((LinearLayout) rootView, llWendang,
          lvDocuments, binding_lyNoData, binding_lyPopWin, binding_lySearch0, binding_lyTitle,
          refreshLayout, tvCategory, tvCreate, tvWendang);
    }
    // Example: if llWendang and lvDocuments are present but lyNoData is absent, id still equals
    // R.id.lyNoData, so the message carries that resource's full name. Lookups run in a fixed
    // order, so only the first missing view in that order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
