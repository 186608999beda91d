/*
 * Base RecyclerView adapter that owns the item list, one selected position, an item-clickable flag
 * and one item click listener, and leaves view creation to subclasses through getViewBinding and
 * getViewHolder. onCreateViewHolder stores the parent's context before it asks for the binding, so
 * subclasses can call getContext() inside getViewBinding. Before the first holder is created,
 * getContext() returns null.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBaseAdapter<T, V extends ViewBinding, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Context mContext;
    private List<T> mDatas = new ArrayList<>();
    /**
     * Starts at the int default 0, so the first row counts as selected until setSelectPosition or
     * setNoSelect changes it.
     */
    private int mSelectPosition;
    private boolean mItemClickable = true; //item是否可以点击,默认可以点击
    private OnItemClickListener mOnItemClickListener;

    public final Context getContext() {
        return mContext;
    }

    public final List<T> getDatas() {
        return mDatas;
    }

    public final T getData(int position) {
        // A negative position such as RecyclerView.NO_POSITION (-1) gives null; a position at or
        // past the list size throws from List.get.
        return position >= 0 ? getDatas().get(position) : null;
    }

    public final void setDatas(List<T> datas) {
        // Stores the caller's list itself, so the adapter sees that caller's later edits; null
        // becomes an empty list.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public final int getSelectPosition() {
        return mSelectPosition;
    }

    public final void setSelectPosition(int position) {
        // Returning early on an unchanged position avoids a full redraw.
        if (position == getSelectPosition()) {
            return;
        }
        mSelectPosition = position;
        notifyDataSetChanged();
    }

    public final void setNoSelect() {
        setSelectPosition(-1);
    }

    public final boolean isSelected(int position) {
        return position == getSelectPosition();
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public final void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public final boolean getItemClickable() {
        return mItemClickable;
    }

    public final void setItemClickable(boolean isItemClickable) {
        this.mItemClickable = isItemClickable;
        notifyDataSetChanged();
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must come before getViewBinding, where subclasses inflate through getContext().
        mContext = parent.getContext();
        return getViewHolder(getViewBinding(parent));
    }


    @Override
    public final int getItemCount() {
        return mDatas.size();
    }

    //子类在这里创建viewBinding，再由getViewHolder传给viewHolder
    protected abstract V getViewBinding(ViewGroup parent);

    protected abstract VH getViewHolder(V view);

    //在onItemClick方法中对item点击进行具体的操作
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
