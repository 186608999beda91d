/*
 * Gives typed access to the views of the fragment_mine layout. inflate creates the tree from a
 * LayoutInflater and delegates to bind, which fetches seventeen child views by id: two ImageViews,
 * one of them a CircleImageView, two LinearLayouts, a RecyclerView and twelve TextViews. bind
 * checks them strictly in field order, and the first one that is absent ends the process with an
 * exception naming its id. When none is absent, the views go through the private constructor into
 * final fields that callers read directly. getRoot returns the top LinearLayout that bind was
 * given.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserColorBar;

  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final LinearLayout llScoreAndRankKesuo;

  @NonNull
  public final LinearLayout llScoreAndRankXianji;

  @NonNull
  public final RecyclerView rvInfoLibrary;

  @NonNull
  public final TextView tvAveRemarkXianji;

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
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankXianji;

  @NonNull
  public final TextView tvTotalRemark;

  @NonNull
  public final TextView tvTotalRemarkXianji;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNickName;

  /**
   * Stores each argument as is. The parameter order must match the argument order of the return
   * statement in bind, because several neighbouring parameters share the type TextView, and a swap
   * would still compile while binding the wrong view to a field.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserColorBar,
      @NonNull CircleImageView ivUserHead, @NonNull LinearLayout llScoreAndRankKesuo,
      @NonNull LinearLayout llScoreAndRankXianji, @NonNull RecyclerView rvInfoLibrary,
      @NonNull TextView tvAveRemarkXianji, @NonNull TextView tvCompanyName,
      @NonNull TextView tvContactMethod, @NonNull TextView tvMineTitle, @NonNull TextView tvNoData,
      @NonNull TextView tvQuit, @NonNull TextView tvRank, @NonNull TextView tvRankXianji,
      @NonNull TextView tvTotalRemark, @NonNull TextView tvTotalRemarkXianji,
      @NonNull TextView tvUserName, @NonNull TextView tvUserNickName) {
    this.rootView = rootView;
    this.ivUserColorBar = ivUserColorBar;
    this.ivUserHead = ivUserHead;
    this.llScoreAndRankKesuo = llScoreAndRankKesuo;
    this.llScoreAndRankXianji = llScoreAndRankXianji;
    this.rvInfoLibrary = rvInfoLibrary;
    this.tvAveRemarkXianji = tvAveRemarkXianji;
    this.tvCompanyName = tvCompanyName;
    this.tvContactMethod = tvContactMethod;
    this.tvMineTitle = tvMineTitle;
    this.tvNoData = tvNoData;
    this.tvQuit = tvQuit;
    this.tvRank = tvRank;
    this.tvRankXianji = tvRankXianji;
    this.tvTotalRemark = tvTotalRemark;
    this.tvTotalRemarkXianji = tvTotalRemarkXianji;
    this.tvUserName = tvUserName;
    this.tvUserNickName = tvUserNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so attaching happens only through the addView call below. A
    // non-null parent still shapes the root's layout params. If attachToParent is true, parent has
    // to be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Seventeen lookups, each with the same three steps: set id, find the view, leave on null.
    // Reordering them changes which view is named when several are absent. For example, if tvQuit
    // and tvUserName are both missing, tvQuit is reported because it is checked first.
    missingId: {
      id = R.id.ivUserColorBar;
      ImageView ivUserColorBar = rootView.findViewById(id);
      if (ivUserColorBar == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      // findViewById is generic, so the assignment fixes the expected type. A view with this id
      // that is not a CircleImageView fails with a ClassCastException here instead of returning
      // null.
      CircleImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      // Only the two LinearLayouts bound here need to exist under these ids. The root needs no id,
      // since it comes from the argument.
      id = R.id.llScoreAndRankKesuo;
      LinearLayout llScoreAndRankKesuo = rootView.findViewById(id);
      if (llScoreAndRankKesuo == null) {
        break missingId;
      }

      id = R.id.llScoreAndRankXianji;
      LinearLayout llScoreAndRankXianji = rootView.findViewById(id);
      if (llScoreAndRankXianji == null) {
        break missingId;
      }

      id = R.id.rvInfoLibrary;
      RecyclerView rvInfoLibrary = rootView.findViewById(id);
      if (rvInfoLibrary == null) {
        break missingId;
      }

      id = R.id.tvAveRemarkXianji;
      TextView tvAveRemarkXianji = rootView.findViewById(id);
      if (tvAveRemarkXianji == null) {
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

      // tvNoData is required like every other view in this layout, so a layout without it cannot
      // be bound at all.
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

      id = R.id.tvRank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRankXianji;
      TextView tvRankXianji = rootView.findViewById(id);
      if (tvRankXianji == null) {
        break missingId;
      }

      id = R.id.tvTotalRemark;
      TextView tvTotalRemark = rootView.findViewById(id);
      if (tvTotalRemark == null) {
        break missingId;
      }

      id = R.id.tvTotalRemarkXianji;
      TextView tvTotalRemarkXianji = rootView.findViewById(id);
      if (tvTotalRemarkXianji == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNickName;
      TextView tvUserNickName = rootView.findViewById(id);
      if (tvUserNickName == null) {
        break missingId;
      }

      // Reached only after every lookup is non-null. The cast of rootView throws
      // ClassCastException if the tree's top view is not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, ivUserColorBar, ivUserHead,
          llScoreAndRankKesuo, llScoreAndRankXianji, rvInfoLibrary, tvAveRemarkXianji,
          tvCompanyName, tvContactMethod, tvMineTitle, tvNoData, tvQuit, tvRank, tvRankXianji,
          tvTotalRemark, tvTotalRemarkXianji, tvUserName, tvUserNickName);
    }
    // id still holds the first failed lookup. Its resource name, made of the package, id/ and the
    // entry name, such as id/tvQuit, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
