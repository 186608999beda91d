// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library) BaseQuickAdapter, written for
// this project: only the members the project's adapters and screens use. A RecyclerView.Adapter
// over a list of T with one item layout, item and child click listeners, an empty view shown when
// there is no data, and a load-more footer (LoadMoreView) that asks for the next page when bound.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int EMPTY_VIEW = 0x555;
    private static final int LOADING_VIEW = 0x546;

    private final int layoutResId;
    /** Context of the RecyclerView; set when the adapter is attached / creates its first row. */
    protected Context mContext;
    /** The caller's list itself (not a copy): callers change it and call notifyDataSetChanged. */
    private List<T> mData = new ArrayList<>();

    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener requestLoadMoreListener;
    /**
     * Starts null in this stub, so no footer appears until setLoadMoreView is called; the library
     * starts with its own default SimpleLoadMoreView, so paging shows a footer without that call.
     */
    private LoadMoreView loadMoreView;
    private boolean loadMoreEnable = false;
    private RecyclerView recyclerView;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /** Binds one data row. */
    protected abstract void convert(@NonNull K helper, T item);

    // ---- data ----

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /**
     * Only the footer state is reset here; the library's setNewData also turns paging back on when
     * a load-more listener is set, so after setEnableLoadMore(false) this stub keeps the footer
     * off where the library shows it again.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        if (loadMoreView != null) {
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        addData(mData.size(), newData);
    }

    public void addData(int position, @NonNull Collection<? extends T> newData) {
        boolean wasEmpty = isShowingEmpty();
        int footer = getLoadMoreViewCount();
        mData.addAll(position, newData);
        if (sameExtras(wasEmpty, footer)) {
            notifyItemRangeInserted(position, newData.size());
        } else {
            notifyDataSetChanged();
        }
    }

    public void setData(int index, @NonNull T data) {
        mData.set(index, data);
        notifyItemChanged(index);
    }

    public void remove(int position) {
        boolean wasEmpty = isShowingEmpty();
        int footer = getLoadMoreViewCount();
        mData.remove(position);
        if (sameExtras(wasEmpty, footer)) {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mData.size() - position);
        } else {
            notifyDataSetChanged();
        }
    }

    /** Shown in place of the rows while there is no data; null removes it. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    final OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    // ---- load more ----

    /** Turns paging on: the footer appears below the rows of a non-empty list. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        changeLoadMore(() -> {
            requestLoadMoreListener = listener;
            loadMoreEnable = true;
        });
    }

    public void setEnableLoadMore(boolean enable) {
        changeLoadMore(() -> loadMoreEnable = enable);
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        changeLoadMore(() -> this.loadMoreView = loadMoreView);
    }

    /** This page has come; more may follow. */
    public void loadMoreComplete() {
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    /** The last page has come. */
    public void loadMoreEnd() {
        setLoadMoreStatus(LoadMoreView.STATUS_END);
    }

    /** The page failed; a tap on the footer tries again. */
    public void loadMoreFail() {
        setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
    }

    private void setLoadMoreStatus(int status) {
        if (loadMoreView != null) {
            changeLoadMore(() -> loadMoreView.setLoadMoreStatus(status));
        }
    }

    /** Applies a load-more change and tells the RecyclerView how the footer changed. */
    private void changeLoadMore(Runnable change) {
        boolean had = getLoadMoreViewCount() == 1;
        change.run();
        boolean has = getLoadMoreViewCount() == 1;
        int footerPosition = mData.size();
        if (had && has) {
            notifyItemChanged(footerPosition);
        } else if (had) {
            notifyItemRemoved(footerPosition);
        } else if (has) {
            notifyItemInserted(footerPosition);
        }
    }

    private int getLoadMoreViewCount() {
        if (requestLoadMoreListener == null || !loadMoreEnable || loadMoreView == null || mData.isEmpty()) {
            return 0;
        }
        if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_END && loadMoreView.isLoadEndGone()) {
            return 0;
        }
        return 1;
    }

    private boolean isShowingEmpty() {
        return emptyView != null && mData.isEmpty();
    }

    private boolean sameExtras(boolean wasEmpty, int footer) {
        return wasEmpty == isShowingEmpty() && footer == getLoadMoreViewCount();
    }

    /** Called when the footer is bound, i.e. the list has been scrolled to its end. */
    private void autoLoadMore() {
        if (loadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        RequestLoadMoreListener listener = requestLoadMoreListener;
        if (recyclerView != null) {
            // Not during the bind itself: the listener may change the data.
            recyclerView.post(listener::onLoadMoreRequested);
        } else {
            listener.onLoadMoreRequested();
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (isShowingEmpty()) {
            return 1;
        }
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowingEmpty()) {
            return EMPTY_VIEW;
        }
        return position < mData.size() ? 0 : LOADING_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        if (viewType == EMPTY_VIEW) {
            FrameLayout container = new FrameLayout(mContext);
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder = createBaseViewHolder(container);
        } else if (viewType == LOADING_VIEW) {
            holder = createBaseViewHolder(LayoutInflater.from(mContext)
                    .inflate(loadMoreView.getLayoutId(), parent, false));
            K footer = holder;
            footer.itemView.setOnClickListener(v -> {
                if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                    notifyItemChanged(mData.size());
                }
            });
        } else {
            holder = createBaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
            K row = holder;
            row.itemView.setOnClickListener(v -> {
                int position = row.getBindingAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case EMPTY_VIEW:
                FrameLayout container = (FrameLayout) holder.itemView;
                if (emptyView.getParent() != container) {
                    if (emptyView.getParent() != null) {
                        ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                    }
                    container.removeAllViews();
                    container.addView(emptyView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                break;
            case LOADING_VIEW:
                autoLoadMore();
                loadMoreView.convert(holder);
                break;
            default:
                convert(holder, mData.get(position));
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
