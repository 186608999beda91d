/*
 * Lists feedback records with the user, company, web address, a status cell and a photo cell. The
 * status cell depends on bit 0x200 of btnVal and on the score. With the bit set and no score, it
 * becomes a blue rating button that calls the listener from setPingfenClickListener; otherwise it
 * shows the score or "none yet" as grey text. The photo cell opens a ShowBigPhoto dialog with the
 * comma-separated image URLs. The holder itself registers no row click listener.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.FeedBackRecord;
import com.tortator.police.rongmedia.databinding.AdapterFeedbackRecordBinding;
import com.tortator.police.rongmedia.view.widget.ShowBigPhoto;

public class FeedbackRecordAdapter extends AbsBaseAdapter<FeedBackRecord, AdapterFeedbackRecordBinding, FeedbackRecordAdapter.MyHolder> {

    /**
     * Receives taps on the rating button only; while it is null, those taps are ignored.
     */
    private  OnItemClickListener mItemNeedClick;
    private int rolevel;
    @Override
    protected AdapterFeedbackRecordBinding getViewBinding(ViewGroup parent) {
        return AdapterFeedbackRecordBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected MyHolder getViewHolder(AdapterFeedbackRecordBinding viewBinding) {
        return new MyHolder(viewBinding);
    }

    public void setPingfenClickListener(OnItemClickListener mItemNeedClick) {
        this.mItemNeedClick = mItemNeedClick;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        FeedBackRecord data = getDatas().get(position);
        holder.mViewBinding.tvPeople.setText(data.getFeedbackUser());
        holder.mViewBinding.tvCompany.setText(data.getPublicCompany());
        holder.mViewBinding.tvWeb.setText(data.getWebUrl());

        // Tests a single flag bit. For example, btnVal 0x201 gives 0x200, which is greater than 0,
        // while 0x1FF gives 0 and takes the else branch.
        if ((data.getBtnVal() & 0x200) > 0){
            // Each branch resets the text, background, colour and click listener, because recycled
            // holders may still carry the previous row's button styling.
            if(data.getScore()>0){
                holder.mViewBinding.tvStatus.setText(String.valueOf(data.getScore()));
                holder.mViewBinding.tvStatus.setBackground(null);
                holder.mViewBinding.tvStatus.setTextColor(Color.parseColor("#ff666666"));
                holder.mViewBinding.tvStatus.setOnClickListener(null);
            }else {
                holder.mViewBinding.tvStatus.setText("评分");
                holder.mViewBinding.tvStatus.setTextColor(Color.parseColor("#ffffffff"));
                holder.mViewBinding.tvStatus.setBackground(this.getContext().getDrawable(R.drawable.drwable_blue_solid));
                holder.mViewBinding.tvStatus.setOnClickListener(v ->{
                    if( mItemNeedClick != null ){
                        // Passes the position captured at bind time, not getAdapterPosition, so it
                        // stays as bound until the row is bound again.
                        mItemNeedClick.onItemClick(v, position);
                    }
                } );
            }
        }else {
            // Without the flag, a positive score is only displayed, and 0 or a negative score
            // shows "none yet" (暂无). The cell is never clickable in this branch.
            if(data.getScore()>0){
                holder.mViewBinding.tvStatus.setText(String.valueOf(data.getScore()));
            }else {
                holder.mViewBinding.tvStatus.setText("暂无");
            }
            holder.mViewBinding.tvStatus.setBackground(null);
            holder.mViewBinding.tvStatus.setTextColor(Color.parseColor("#ff666666"));
            holder.mViewBinding.tvStatus.setOnClickListener(null);
        }
        if (!TextUtils.isEmpty(data.getImageUrl())) {
            holder.mViewBinding.tvPoto.setText("查看");
            holder.mViewBinding.tvPoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URLs are split at click time. For example, "a.jpg,b.jpg" becomes two
                    // entries, and a trailing comma adds no empty entry because String.split drops
                    // trailing empty strings.
                    String[] split = data.getImageUrl().split(",");
                    new ShowBigPhoto(getContext(),split).show();
                }
            });
        }else {
            holder.mViewBinding.tvPoto.setText("无");
            // The listener is cleared so that a recycled holder does not open the previous
            // record's photos.
            holder.mViewBinding.tvPoto.setOnClickListener(null);
        }
    }

    public void setRolevel(int rolevel) {
        this.rolevel = rolevel;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int p);
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        private final AdapterFeedbackRecordBinding mViewBinding;

        public MyHolder(AdapterFeedbackRecordBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
        }

    }
}
