/*
 * Shows attachment thumbnails for one material type (0 image, 1 video, 2 audio) and opens the
 * matching viewer when one is tapped. With isAdd false the grid is read-only; with isAdd true an
 * item with an empty file URL becomes the add button, handled through BaseQuickAdapter's child
 * click listener, and the other items get a delete icon. Image covers download on a background
 * thread and return to the UI thread through showCover, which drops results for rows rebound since
 * then. mContext must be an Activity, since both paths cast it.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.view.activity.AudioActivity;
import com.tortator.police.rongmedia.view.activity.PictureActivity;
import com.tortator.police.rongmedia.view.activity.PlayerActivity;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * 添加素材_素材适配器
 */
public class BaseGridAdapter extends BaseQuickAdapter<Attachment, BaseViewHolder> {
    /**
     * Rebinds every row, so thumbnails and the viewer opened on tap switch to the new type at
     * once.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }

    /**
     * 0 image, 1 video, 2 audio; for any other value no thumbnail is set and a tap opens nothing.
     */
    private int type = 0;

    /**
     * Set once in the constructor; it picks between the read-only layout and the editable one with
     * add placeholder and delete icons.
     */
    private boolean isAdd = false;

    public BaseGridAdapter(int layoutId, int type, boolean isAdd) {
        super(layoutId);
        this.type = type;
        this.isAdd = isAdd;
    }

    @Override
    protected void convert(BaseViewHolder holder, Attachment item) {
        // A new object on every bind, stored as the image view's tag. A download started by an
        // earlier bind of this recycled holder then finds a different tag in showCover and is
        // dropped, even when the new bind is for a type that starts no download.
        final Object bindToken = new Object();
        holder.getView(R.id.ivDocType).setTag(R.id.ivDocType, bindToken);
        if (!isAdd) {
            if (type == 0) {
                // downloadOnly(...).get() blocks until Glide has the file, so it runs off the UI
                // thread and posts the result back with runOnUiThread.
                new Thread(() -> {
                    try {
                        String thumbnailUrl = item.getFileUrl();
                        final File cover = Glide.with(mContext)
                                .load(thumbnailUrl)
                                .downloadOnly(500, 500).get();
                        ((Activity) (mContext)).runOnUiThread(() -> showCover(
                                (ImageView) holder.getView(R.id.ivDocType), bindToken, cover));
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();
            } else if (type == 1) {
                // The value from getLocalUrl() is passed in directly as the bitmap.
                holder.setImageBitmap(R.id.ivDocType, item.getLocalUrl());
            } else if (type == 2) {
                holder.setImageResource(R.id.ivDocType, R.mipmap.ic_doc_type_audio);
            }
            // Read-only mode never shows the delete icon.
            holder.setVisible(R.id.iv_delete, false);

            holder.getView(R.id.ivDocType).setOnClickListener(v -> {
                if (isAdd && item.getFileUrl().equals("")) {//如果点击的是添加按钮
                    return;
                } else {//查看素材
                    switch (type) {
                        case 0://图片
                            Intent intent = new Intent(mContext, PictureActivity.class);
                            intent.putExtra("url", item.getFileUrl());
                            mContext.startActivity(intent);
                            break;
                        case 1://视频
                            Intent intent1 = new Intent(mContext, PlayerActivity.class);
                            intent1.putExtra("url", item.getFileUrl());
                            mContext.startActivity(intent1);
                            break;
                        case 2://音频
                            Intent intent2 = new Intent(mContext, AudioActivity.class);
                            intent2.putExtra("url", item.getFileUrl());
                            mContext.startActivity(intent2);
                            break;
                    }


                }

            });
        } else {
            // An empty file URL marks the add placeholder; getFileUrl() must not be null, or
            // equals throws.
            if (item.getFileUrl().equals("")) {
                holder.setImageResource(R.id.ivDocType, R.mipmap.bg_add_attachment);
                holder.setVisible(R.id.iv_delete, false);

                // Sends the tap to BaseQuickAdapter's child click listener, so the host screen,
                // not this adapter, handles adding.
                holder.addOnClickListener(R.id.ivDocType);
            } else {

                if (type == 0) {
                    new Thread(() -> {
                        try {
                            String thumbnailUrl = item.getFileUrl();
                            final File cover = Glide.with(mContext)
                                    .load(thumbnailUrl)
                                    .downloadOnly(500, 500).get();
                            ((Activity) (mContext)).runOnUiThread(() -> showCover(
                                    (ImageView) holder.getView(R.id.ivDocType), bindToken, cover));
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                    }).start();

                } else if (type == 1) {
                    holder.setImageBitmap(R.id.ivDocType, item.getLocalUrl());
                } else if (type == 2) {
                    holder.setImageResource(R.id.ivDocType, R.mipmap.ic_doc_type_audio);
                }
                holder.setVisible(R.id.iv_delete, true);

                //删除素材
                holder.getView(R.id.iv_delete).setOnClickListener(v -> {
                    // Uses the holder's position at tap time, not at bind time, so the right row
                    // is removed even after earlier rows were deleted.
                    remove(holder.getLayoutPosition());
                });

                holder.getView(R.id.ivDocType).setOnClickListener(v -> {
                    if (isAdd && item.getFileUrl().equals("")) {//如果点击的是添加按钮
                        return;
                    } else {//查看素材
                        switch (type) {
                            case 0://图片
                                Intent intent = new Intent(mContext, PictureActivity.class);
                                intent.putExtra("url", item.getFileUrl());
                                mContext.startActivity(intent);
                                break;
                            case 1://视频
                                Intent intent1 = new Intent(mContext, PlayerActivity.class);
                                intent1.putExtra("url", item.getFileUrl());
                                mContext.startActivity(intent1);
                                break;
                            case 2://音频
                                Intent intent2 = new Intent(mContext, AudioActivity.class);
                                intent2.putExtra("url", item.getFileUrl());
                                mContext.startActivity(intent2);
                                break;
                        }


                    }

                });
            }
        }
    }

    private void showCover(ImageView view, Object token, File cover) {
        Activity activity = (Activity) mContext;
        // Stops when the view has been rebound (its tag is no longer this token) or the activity
        // is finishing or destroyed, since Glide.with rejects a destroyed activity.
        if (view.getTag(R.id.ivDocType) != token || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Glide.with(mContext).load(cover).into(view);
    }

}
