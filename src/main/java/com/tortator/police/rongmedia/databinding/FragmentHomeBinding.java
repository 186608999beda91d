/*
 * Binds the home fragment layout: a LinearLayout root holding five module rows, four icons, four
 * text labels and three RecyclerViews (articles, culture catalogs, statistics). It also holds a
 * SmartRefreshLayout and three included layouts: a divider, a load-more footer and a no-data view.
 * inflate reads R.layout.fragment_home and calls bind. bind checks twenty-one ids in a fixed order
 * and wraps each include in its own binding. One missing id stops the whole bind with an
 * exception, so a layout edit that renames or removes any of these views breaks this class.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstLl;

  @NonNull
  public final ImageView ivDaiban;

  /**
   * Although its name suggests an image, ivDivider holds a LayoutDividerBinding for an included
   * layout. Its view is reached with ivDivider.getRoot().
   */
  @NonNull
  public final LayoutDividerBinding ivDivider;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivPolice;

  @NonNull
  public final ImageView ivStatistical;

  @NonNull
  public final RecyclerView lvArticles;

  @NonNull
  public final RecyclerView lvCultureCatalogs;

  @NonNull
  public final RecyclerView lvStatistics;

  /**
   * This is a nested binding for the load-more include, not a View; use lyLoadMore.getRoot() for
   * visibility changes.
   */
  @NonNull
  public final LayoutLoadMoreBinding lyLoadMore;

  @NonNull
  public final LinearLayout lyModule0;

  @NonNull
  public final LinearLayout lyModule1;

  @NonNull
  public final LinearLayout lyModule2;

  @NonNull
  public final LinearLayout lyModule3;

  @NonNull
  public final LinearLayout lyModule4;

  @NonNull
  public final LayoutNoDataBinding lyNoData;

  @NonNull
  public final SmartRefreshLayout lyRefresh;

  @NonNull
  public final TextView tvDaiban;

  @NonNull
  public final TextView tvMessageSize;

  @NonNull
  public final TextView tvPolice;

  @NonNull
  public final TextView tvStatisticalDate;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and every reference
   * passed in has already been checked as non-null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstLl,
      @NonNull ImageView ivDaiban, @NonNull LayoutDividerBinding ivDivider,
      @NonNull ImageView ivMessage, @NonNull ImageView ivPolice, @NonNull ImageView ivStatistical,
      @NonNull RecyclerView lvArticles, @NonNull RecyclerView lvCultureCatalogs,
      @NonNull RecyclerView lvStatistics, @NonNull LayoutLoadMoreBinding lyLoadMore,
      @NonNull LinearLayout lyModule0, @NonNull LinearLayout lyModule1,
      @NonNull LinearLayout lyModule2, @NonNull LinearLayout lyModule3,
      @NonNull LinearLayout lyModule4, @NonNull LayoutNoDataBinding lyNoData,
      @NonNull SmartRefreshLayout lyRefresh, @NonNull TextView tvDaiban,
      @NonNull TextView tvMessageSize, @NonNull TextView tvPolice,
      @NonNull TextView tvStatisticalDate) {
    this.rootView = rootView;
    this.firstLl = firstLl;
    this.ivDaiban = ivDaiban;
    this.ivDivider = ivDivider;
    this.ivMessage = ivMessage;
    this.ivPolice = ivPolice;
    this.ivStatistical = ivStatistical;
    this.lvArticles = lvArticles;
    this.lvCultureCatalogs = lvCultureCatalogs;
    this.lvStatistics = lvStatistics;
    this.lyLoadMore = lyLoadMore;
    this.lyModule0 = lyModule0;
    this.lyModule1 = lyModule1;
    this.lyModule2 = lyModule2;
    this.lyModule3 = lyModule3;
    this.lyModule4 = lyModule4;
    this.lyNoData = lyNoData;
    this.lyRefresh = lyRefresh;
    this.tvDaiban = tvDaiban;
    this.tvMessageSize = tvMessageSize;
    this.tvPolice = tvPolice;
    this.tvStatisticalDate = tvStatisticalDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params sized for the
    // parent. The view is added only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break out of the labeled block leaves id
    // pointing at the first view not found. The checks run from first_ll through
    // tvStatisticalDate.
    missingId: {
      // The resource id is first_ll, while the field is camel-cased to firstLl.
      id = R.id.first_ll;
      LinearLayout firstLl = rootView.findViewById(id);
      if (firstLl == null) {
        break missingId;
      }

      id = R.id.ivDaiban;
      ImageView ivDaiban = rootView.findViewById(id);
      if (ivDaiban == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      View ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }
      // The divider include is bound immediately. A missing child inside it throws from
      // LayoutDividerBinding.bind before the later ids are reached.
      LayoutDividerBinding binding_ivDivider = LayoutDividerBinding.bind(ivDivider);

      id = R.id.ivMessage;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivPolice;
      ImageView ivPolice = rootView.findViewById(id);
      if (ivPolice == null) {
        break missingId;
      }

      id = R.id.ivStatistical;
      ImageView ivStatistical = rootView.findViewById(id);
      if (ivStatistical == null) {
        break missingId;
      }

      id = R.id.lvArticles;
      RecyclerView lvArticles = rootView.findViewById(id);
      if (lvArticles == null) {
        break missingId;
      }

      id = R.id.lvCultureCatalogs;
      RecyclerView lvCultureCatalogs = rootView.findViewById(id);
      if (lvCultureCatalogs == null) {
        break missingId;
      }

      id = R.id.lvStatistics;
      RecyclerView lvStatistics = rootView.findViewById(id);
      if (lvStatistics == null) {
        break missingId;
      }

      id = R.id.lyLoadMore;
      View lyLoadMore = rootView.findViewById(id);
      if (lyLoadMore == null) {
        break missingId;
      }
      // Same include pattern: find the include root by id, then delegate its children to
      // LayoutLoadMoreBinding.
      LayoutLoadMoreBinding binding_lyLoadMore = LayoutLoadMoreBinding.bind(lyLoadMore);

      // The five module rows are looked up separately, lyModule0 through lyModule4, and each must
      // exist.
      id = R.id.lyModule0;
      LinearLayout lyModule0 = rootView.findViewById(id);
      if (lyModule0 == null) {
        break missingId;
      }

      id = R.id.lyModule1;
      LinearLayout lyModule1 = rootView.findViewById(id);
      if (lyModule1 == null) {
        break missingId;
      }

      id = R.id.lyModule2;
      LinearLayout lyModule2 = rootView.findViewById(id);
      if (lyModule2 == null) {
        break missingId;
      }

      id = R.id.lyModule3;
      LinearLayout lyModule3 = rootView.findViewById(id);
      if (lyModule3 == null) {
        break missingId;
      }

      id = R.id.lyModule4;
      LinearLayout lyModule4 = rootView.findViewById(id);
      if (lyModule4 == null) {
        break missingId;
      }

      id = R.id.lyNoData;
      View lyNoData = rootView.findViewById(id);
      if (lyNoData == null) {
        break missingId;
      }
      // The third and last include; LayoutNoDataBinding.bind resolves the no-data views inside it.
      LayoutNoDataBinding binding_lyNoData = LayoutNoDataBinding.bind(lyNoData);

      id = R.id.lyRefresh;
      SmartRefreshLayout lyRefresh = rootView.findViewById(id);
      if (lyRefresh == null) {
        break missingId;
      }

      id = R.id.tvDaiban;
      TextView tvDaiban = rootView.findViewById(id);
      if (tvDaiban == null) {
        break missingId;
      }

      id = R.id.tvMessageSize;
      TextView tvMessageSize = rootView.findViewById(id);
      if (tvMessageSize == null) {
        break missingId;
      }

      id = R.id.tvPolice;
      TextView tvPolice = rootView.findViewById(id);
      if (tvPolice == null) {
        break missingId;
      }

      id = R.id.tvStatisticalDate;
      TextView tvStatisticalDate = rootView.findViewById(id);
      if (tvStatisticalDate == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout. The argument order
      // must match the constructor's parameter order exactly, since adjacent parameters share
      // types such as LinearLayout and TextView.
      return new FragmentHomeBinding((LinearLayout) rootView, firstLl, ivDaiban, binding_ivDivider,
          ivMessage, ivPolice, ivStatistical, lvArticles, lvCultureCatalogs, lvStatistics,
          binding_lyLoadMore, lyModule0, lyModule1, lyModule2, lyModule3, lyModule4, binding_lyNoData,
          lyRefresh, tvDaiban, tvMessageSize, tvPolice, tvStatisticalDate);
    }
    // For example, if only tvPolice is absent, every earlier lookup succeeds, id equals
    // R.id.tvPolice, and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
