/*
 * Gives typed access to the nine required views of the activity_media_res_docs layout, whose root
 * is a LinearLayout. Either inflate overload creates the tree and hands it to bind. bind looks up
 * each id in field order, wraps the three included layouts (lyKeyword, lyNoData, lyTitle) in their
 * own bindings, and builds the instance once all are present. Fields are final, so the binding
 * keeps the same view references for its lifetime.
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

public final class ActivityMediaResDocsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWendang;

  @NonNull
  public final RecyclerView lvDocuments;

  @NonNull
  public final LayoutSearchBinding lyKeyword;

  /**
   * Nested binding for the layout included as lyNoData; its inner views are reached through this
   * field.
   */
  @NonNull
  public final LayoutNoDataBinding lyNoData;

  @NonNull
  public final LayoutTitleBinding lyTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvSecondaryTitle;

  @NonNull
  public final TextView tvWendang;

  /**
   * Arguments are positional and three are TextViews, so reordering them here or at the call in
   * bind swaps which label each field refers to.
   */
  private ActivityMediaResDocsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWendang, @NonNull RecyclerView lvDocuments,
      @NonNull LayoutSearchBinding lyKeyword, @NonNull LayoutNoDataBinding lyNoData,
      @NonNull LayoutTitleBinding lyTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCreate, @NonNull TextView tvSecondaryTitle, @NonNull TextView tvWendang) {
    this.rootView = rootView;
    this.llWendang = llWendang;
    this.lvDocuments = lvDocuments;
    this.lyKeyword = lyKeyword;
    this.lyNoData = lyNoData;
    this.lyTitle = lyTitle;
    this.refreshLayout = refreshLayout;
    this.tvCreate = tvCreate;
    this.tvSecondaryTitle = tvSecondaryTitle;
    this.tvWendang = tvWendang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaResDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root is returned unattached and with no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaResDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so only the addView below attaches the root, never twice; a parent
    // given here still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_media_res_docs, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaResDocsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.lyKeyword;
      View lyKeyword = rootView.findViewById(id);
      if (lyKeyword == null) {
        break missingId;
      }
      // Each include is checked for null first and only then wrapped, so the nested bind never
      // receives a null view.
      LayoutSearchBinding binding_lyKeyword = LayoutSearchBinding.bind(lyKeyword);

      id = R.id.lyNoData;
      View lyNoData = rootView.findViewById(id);
      if (lyNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_lyNoData = LayoutNoDataBinding.bind(lyNoData);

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

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvSecondaryTitle;
      TextView tvSecondaryTitle = rootView.findViewById(id);
      if (tvSecondaryTitle == null) {
        break missingId;
      }

      id = R.id.tvWendang;
      TextView tvWendang = rootView.findViewById(id);
      if (tvWendang == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a view of another type passed to bind
      // throws ClassCastException here.
      return new ActivityMediaResDocsBinding((LinearLayout) rootView, llWendang, lvDocuments,
          binding_lyKeyword, binding_lyNoData, binding_lyTitle, refreshLayout, tvCreate,
          tvSecondaryTitle, tvWendang);
    }
    // Because checks stop at the first failure, a tree missing both refreshLayout and tvWendang
    // reports only refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
