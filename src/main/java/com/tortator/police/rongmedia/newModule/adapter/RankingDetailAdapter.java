/*
 * Binds ranking rows in two layouts: an item flagged as head fills the vertical block, and every
 * other item fills a horizontal row whose rank badge comes from its layout position. The pos
 * string, set through setPos, chooses which fields appear. "0" shows nickname, score and avatar,
 * "2" shows a name with no score, and any other value shows the organisation name and score.
 */
package com.tortator.police.rongmedia.newModule.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.RanDetailEntitle;
import com.tortator.police.rongmedia.util.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingDetailAdapter extends BaseQuickAdapter<RanDetailEntitle, BaseViewHolder> {

    /**
     * Display mode read on every bind; starts as "0".
     */
    private String pos = "0";

    /**
     * Text colours for ranks 4 to 9, indexed by position minus 4; e.g. position 7 uses index 3,
     * "#EE4EE1".
     */
    private String[] colorString = {"#FBA304","#EE7B4E","#EE4E4E","#EE4EE1","#774EEE","#4E8CEE"};

    public RankingDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RanDetailEntitle item) {
        LinearLayout llContent = helper.getView(R.id.ll_content_ver);
        LinearLayout llContentHor = helper.getView(R.id.ll_content_hor);
        if (item.isHead()) {
            llContent.setVisibility(View.VISIBLE);
            llContentHor.setVisibility(View.GONE);
            CircleImageView circleImageView = helper.getView(R.id.ivUserHead);
            // Avatar falls back to the police icon while loading and on error; source data is
            // cached on disk.
            RequestOptions placeholder = new RequestOptions()
                    .placeholder(R.mipmap.ic_home_police)
                    .error(R.mipmap.ic_home_police)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(false);
            Glide.with(mContext).asBitmap().load(item.getPoliceCertificateUrl()).apply(placeholder).into(circleImageView);
            LinearLayout llSecondContent = helper.getView(R.id.ll_second_content);
            // With pos "2" the score block is INVISIBLE rather than GONE, so it still takes space,
            // and the item's name is shown.
            if ("2".equals(pos)) {
                llSecondContent.setVisibility(View.INVISIBLE);
                helper.setText(R.id.tvNickNameVer,CommonUtils.avoidNullMethod(item.getName()));
            }else {
                if ("0".equals(pos)) {
                    helper.setText(R.id.tvNickNameVer,CommonUtils.avoidNullMethod(item.getNickName()));
                }else {
                    helper.setText(R.id.tvNickNameVer,CommonUtils.avoidNullMethod(item.getOrganName()));
                }
                llSecondContent.setVisibility(View.VISIBLE);
                helper.setText(R.id.tvScoreVer,CommonUtils.avoidNullMethod(item.getScore()));
            }
        } else {
            TextView iv_order = helper.getView(R.id.tv_order_bg);
            llContent.setVisibility(View.GONE);
            llContentHor.setVisibility(View.VISIBLE);
            // The rank shown is the layout position itself, so position 5 shows "5" in the second
            // palette colour.
            int LayoutPosition = helper.getLayoutPosition();
            // Positions 1 to 3 get medal backgrounds and empty text instead of a number.
            if (LayoutPosition == 1) {
                //金牌
                iv_order.setText("");
                iv_order.setBackgroundResource(R.mipmap.gold);
            } else if (LayoutPosition == 2) {
                //银牌
                iv_order.setText("");
                iv_order.setBackgroundResource(R.mipmap.silver);
            } else if (LayoutPosition == 3) {
                //铜牌
                iv_order.setText("");
                iv_order.setBackgroundResource(R.mipmap.bronze);
            } else if (LayoutPosition < 10) {
                //第4到第9名
                String currentPosColor = colorString[LayoutPosition-4];
                // The background is cleared because a recycled row may still hold a medal image
                // from an earlier binding.
                iv_order.setBackground(null);
                iv_order.setTextColor(Color.parseColor(currentPosColor));
                iv_order.setText(String.valueOf(LayoutPosition));
            }else if (LayoutPosition < 14) {
                //第10到第13名
                iv_order.setBackground(null);
                // Ranks 10 to 13 reuse the last palette colour, the same as rank 9.
                iv_order.setTextColor(Color.parseColor("#4E8CEE"));
                iv_order.setText(String.valueOf(LayoutPosition));
            }else {
                //第14名及以后
                iv_order.setBackground(null);
                // Rank 14 and below use opaque black text.
                iv_order.setTextColor(Color.parseColor("#FF000000"));
                iv_order.setText(String.valueOf(LayoutPosition));
            }
            CircleImageView userHeadHor = helper.getView(R.id.ivUserHeadHor);
            RelativeLayout rlContent = helper.getView(R.id.rl_content);

            TextView tvHorName = helper.getView(R.id.tv_hor_name);
            TextView tvScoreHor = helper.getView(R.id.tv_score_hor);
            // In mode "2" the avatar is INVISIBLE, the details block is GONE, the score is hidden
            // and tvHorName shows the organ owner name.
            if ("2".equals(pos)) {
                userHeadHor.setVisibility(View.INVISIBLE);
                rlContent.setVisibility(View.GONE);
                tvHorName.setVisibility(View.VISIBLE);
                tvHorName.setText(CommonUtils.avoidNullMethod(item.getOrganOwnerName()));
                tvScoreHor.setVisibility(View.INVISIBLE);
            }else {
                tvScoreHor.setVisibility(View.VISIBLE);
                tvScoreHor.setText(CommonUtils.avoidNullMethod(item.getScore()));
                // Mode "0" shows nickname, work organisation and avatar, loaded with the same
                // options as the head block; other modes show the organisation name in tvHorName
                // instead.
                if ("0".equals(pos)) {
                    helper.setText(R.id.tv_nickname_hor, CommonUtils.avoidNullMethod(item.getNickName()));
                    rlContent.setVisibility(View.VISIBLE);
                    userHeadHor.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvCompany,CommonUtils.avoidNullMethod(item.getWorkOrganName()));
                    CircleImageView user_head_hor = helper.getView(R.id.ivUserHeadHor);
                    RequestOptions placeholder2 = new RequestOptions()
                            .placeholder(R.mipmap.ic_home_police)
                            .error(R.mipmap.ic_home_police)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .skipMemoryCache(false);
                    Glide.with(mContext).asBitmap().load(item.getPoliceCertificateUrl()).apply(placeholder2).into(user_head_hor);
                }else {
                    rlContent.setVisibility(View.GONE);
                    userHeadHor.setVisibility(View.INVISIBLE);
                    tvHorName.setVisibility(View.VISIBLE);
                    tvHorName.setText(CommonUtils.avoidNullMethod(item.getOrganName()));
                }
            }
        }
    }

    /**
     * Only convert reads the stored value, so rows already on screen keep their layout until they
     * are bound again.
     */
    public void setPos(String pos) {
        this.pos = pos;
    }
}
