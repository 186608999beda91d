/*
 * Gives typed access to the views of the item_rank_detail_adapter layout. inflate creates the tree
 * and calls bind, which finds fourteen views under the root LinearLayout by id: an ImageView, two
 * CircleImageViews, three LinearLayouts, a RelativeLayout and seven TextViews. bind checks them in
 * field order and throws as soon as one is absent, naming its id. Otherwise it passes all of them,
 * with the root, through the private constructor into final fields. The Hor and Ver pairs, such as
 * tvScoreHor and tvScoreVer, are separate views with separate ids, and both members of each pair
 * must be present.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRankDetailAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDanwei;

  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final CircleImageView ivUserHeadHor;

  @NonNull
  public final LinearLayout llContentHor;

  @NonNull
  public final LinearLayout llContentVer;

  @NonNull
  public final LinearLayout llSecondContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvHorName;

  @NonNull
  public final TextView tvNickNameVer;

  @NonNull
  public final TextView tvNicknameHor;

  @NonNull
  public final TextView tvOrderBg;

  @NonNull
  public final TextView tvScoreHor;

  @NonNull
  public final TextView tvScoreVer;

  /**
   * Fills each field from the matching argument. With seven TextView parameters side by side, the
   * argument order in bind must follow this list exactly, because swapped views would still
   * compile.
   */
  private ItemRankDetailAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDanwei,
      @NonNull CircleImageView ivUserHead, @NonNull CircleImageView ivUserHeadHor,
      @NonNull LinearLayout llContentHor, @NonNull LinearLayout llContentVer,
      @NonNull LinearLayout llSecondContent, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvCompany, @NonNull TextView tvHorName, @NonNull TextView tvNickNameVer,
      @NonNull TextView tvNicknameHor, @NonNull TextView tvOrderBg, @NonNull TextView tvScoreHor,
      @NonNull TextView tvScoreVer) {
    this.rootView = rootView;
    this.ivDanwei = ivDanwei;
    this.ivUserHead = ivUserHead;
    this.ivUserHeadHor = ivUserHeadHor;
    this.llContentHor = llContentHor;
    this.llContentVer = llContentVer;
    this.llSecondContent = llSecondContent;
    this.rlContent = rlContent;
    this.tvCompany = tvCompany;
    this.tvHorName = tvHorName;
    this.tvNickNameVer = tvNickNameVer;
    this.tvNicknameHor = tvNicknameHor;
    this.tvOrderBg = tvOrderBg;
    this.tvScoreHor = tvScoreHor;
    this.tvScoreVer = tvScoreVer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankDetailAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent-based layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankDetailAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching happens only below. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_rank_detail_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankDetailAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order. If both rlContent and tvCompany are absent, id still holds
    // R.id.rl_content when the block is left, so rl_content is reported.
    missingId: {
      id = R.id.ivDanwei;
      ImageView ivDanwei = rootView.findViewById(id);
      if (ivDanwei == null) {
        break missingId;
      }

      // Both CircleImageView lookups are typed by their assignment. A view with this id of another
      // class fails with ClassCastException instead of being treated as missing.
      id = R.id.ivUserHead;
      CircleImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ivUserHeadHor;
      CircleImageView ivUserHeadHor = rootView.findViewById(id);
      if (ivUserHeadHor == null) {
        break missingId;
      }

      // Several ids here use underscores, such as ll_content_hor for llContentHor. The R.id
      // constant must match the layout's spelling, while the field name does not need to.
      id = R.id.ll_content_hor;
      LinearLayout llContentHor = rootView.findViewById(id);
      if (llContentHor == null) {
        break missingId;
      }

      id = R.id.ll_content_ver;
      LinearLayout llContentVer = rootView.findViewById(id);
      if (llContentVer == null) {
        break missingId;
      }

      id = R.id.ll_second_content;
      LinearLayout llSecondContent = rootView.findViewById(id);
      if (llSecondContent == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_hor_name;
      TextView tvHorName = rootView.findViewById(id);
      if (tvHorName == null) {
        break missingId;
      }

      id = R.id.tvNickNameVer;
      TextView tvNickNameVer = rootView.findViewById(id);
      if (tvNickNameVer == null) {
        break missingId;
      }

      // tvNicknameHor and tvNickNameVer differ in case as well as suffix. Each is bound to its own
      // id, and they are not interchangeable.
      id = R.id.tv_nickname_hor;
      TextView tvNicknameHor = rootView.findViewById(id);
      if (tvNicknameHor == null) {
        break missingId;
      }

      id = R.id.tv_order_bg;
      TextView tvOrderBg = rootView.findViewById(id);
      if (tvOrderBg == null) {
        break missingId;
      }

      id = R.id.tv_score_hor;
      TextView tvScoreHor = rootView.findViewById(id);
      if (tvScoreHor == null) {
        break missingId;
      }

      id = R.id.tvScoreVer;
      TextView tvScoreVer = rootView.findViewById(id);
      if (tvScoreVer == null) {
        break missingId;
      }

      // Runs only after all fourteen views were found. The cast throws ClassCastException if the
      // root given to bind is not a LinearLayout.
      return new ItemRankDetailAdapterBinding((LinearLayout) rootView, ivDanwei, ivUserHead,
          ivUserHeadHor, llContentHor, llContentVer, llSecondContent, rlContent, tvCompany,
          tvHorName, tvNickNameVer, tvNicknameHor, tvOrderBg, tvScoreHor, tvScoreVer);
    }
    // id holds the first view whose lookup failed, and its resource name, such as one ending in
    // id/tv_order_bg, completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
