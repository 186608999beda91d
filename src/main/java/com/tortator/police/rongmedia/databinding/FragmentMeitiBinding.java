/*
 * Binds the meiti fragment layout, a LinearLayout root showing a user header and a refreshable
 * list. The header has a color-bar image, a circular avatar and text for user name, company,
 * contact method, title and quit. The list is a RecyclerView in a SmartRefreshLayout, with an
 * included load-more footer and a no-data text. inflate reads R.layout.fragment_meiti and passes
 * the root to bind. bind resolves eleven ids in order, wrapping the load-more include in
 * LayoutLoadMoreBinding, and throws on the first id it cannot find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMeitiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserColorBar;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library; it is used here as an
   * ImageView that draws its content as a circle.
   */
  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final LayoutLoadMoreBinding lyLoadMore;

  @NonNull
  public final SmartRefreshLayout lyRefresh;

  @NonNull
  public final RecyclerView rvInfoLibrary;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContactMethod;

  @NonNull
  public final TextView tvMineTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private FragmentMeitiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserColorBar,
      @NonNull CircleImageView ivUserHead, @NonNull LayoutLoadMoreBinding lyLoadMore,
      @NonNull SmartRefreshLayout lyRefresh, @NonNull RecyclerView rvInfoLibrary,
      @NonNull TextView tvCompanyName, @NonNull TextView tvContactMethod,
      @NonNull TextView tvMineTitle, @NonNull TextView tvNoData, @NonNull TextView tvQuit,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserColorBar = ivUserColorBar;
    this.ivUserHead = ivUserHead;
    this.lyLoadMore = lyLoadMore;
    this.lyRefresh = lyRefresh;
    this.rvInfoLibrary = rvInfoLibrary;
    this.tvCompanyName = tvCompanyName;
    this.tvContactMethod = tvContactMethod;
    this.tvMineTitle = tvMineTitle;
    this.tvNoData = tvNoData;
    this.tvQuit = tvQuit;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation. The view joins the parent solely
    // through the addView call below.
    View root = inflater.inflate(R.layout.fragment_meiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeitiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in this order: ivUserColorBar first, then ivUserHead, lyLoadMore and the
      // rest, ending with tvUserName. The first one that is missing decides the id in the
      // exception.
      id = R.id.ivUserColorBar;
      ImageView ivUserColorBar = rootView.findViewById(id);
      if (ivUserColorBar == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      // The generic findViewById casts to CircleImageView. A plain ImageView under this id would
      // throw ClassCastException instead of taking the missing-view path.
      CircleImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.lyLoadMore;
      View lyLoadMore = rootView.findViewById(id);
      if (lyLoadMore == null) {
        break missingId;
      }
      // The load-more include is wrapped right after it is found. Its own bind may throw for a
      // missing inner view before lyRefresh is checked.
      LayoutLoadMoreBinding binding_lyLoadMore = LayoutLoadMoreBinding.bind(lyLoadMore);

      id = R.id.lyRefresh;
      SmartRefreshLayout lyRefresh = rootView.findViewById(id);
      if (lyRefresh == null) {
        break missingId;
      }

      id = R.id.rvInfoLibrary;
      RecyclerView rvInfoLibrary = rootView.findViewById(id);
      if (rvInfoLibrary == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvContactMethod;
      TextView tvContactMethod = rootView.findViewById(id);
      if (tvContactMethod == null) {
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

      id = R.id.tvQuit;
      TextView tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the arguments follow the constructor's parameter
      // order, where several TextViews sit side by side.
      return new FragmentMeitiBinding((LinearLayout) rootView, ivUserColorBar, ivUserHead,
          binding_lyLoadMore, lyRefresh, rvInfoLibrary, tvCompanyName, tvContactMethod, tvMineTitle,
          tvNoData, tvQuit, tvUserName);
    }
    // For example, if tvQuit is missing, id equals R.id.tvQuit. getResourceName turns it into the
    // full resource name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
