/*
 * Binds the fa-gao fragment layout: a LinearLayout root with a SmartRefreshLayout, a RecyclerView
 * for content and two TextViews for the title and the no-data message. inflate reads
 * R.layout.fragment_fa_gao and passes the root to bind. bind resolves all four ids and builds the
 * binding only when every one is found. Otherwise it throws, naming the missing id.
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

public final class FragmentFaGaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SmartRefreshLayout comes from the scwang SmartRefreshLayout library, so refresh and load-more
   * callbacks are set on this field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvcontent;

  @NonNull
  public final TextView tvMineTitle;

  @NonNull
  public final TextView tvNoData;

  private FragmentFaGaoBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvcontent,
      @NonNull TextView tvMineTitle, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvcontent = rvcontent;
    this.tvMineTitle = tvMineTitle;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaGaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaGaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params; attachment happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fa_gao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaGaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById infers its return type from the assignment. A view of another class under
      // this id throws ClassCastException rather than returning null.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvcontent;
      RecyclerView rvcontent = rootView.findViewById(id);
      if (rvcontent == null) {
        break missingId;
      }

      id = R.id.tvMineTitle;
      TextView tvMineTitle = rootView.findViewById(id);
      if (tvMineTitle == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null views, which matches the
      // @NonNull promise on every field.
      return new FragmentFaGaoBinding((LinearLayout) rootView, refreshLayout, rvcontent, tvMineTitle,
          tvNoData);
    }
    // The label exit leaves id at the failing lookup, for example R.id.tvNoData if only the
    // no-data text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
