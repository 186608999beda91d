/*
 * Shows a swipeable set of full-page images in a ViewPager, one page per URL in the list, loading
 * each with Glide and using a default picture if loading fails. instantiateItem inflates a page,
 * adds it to the container and returns the view itself as the page key. That is why
 * isViewFromObject compares by identity and destroyItem removes that same view. Tapping any image
 * calls the listener's onDissMiss, so the caller decides what happens next.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.tortator.police.rongmedia.R;

import java.util.List;

public class CommonPhotoShowAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private  List<String> list;
    private Context mContext;
    /**
     * Holds only the image of the most recently instantiated page, because each instantiateItem
     * call overwrites it.
     */
    private ImageView iv;
    private  DialogListener dialogListener;
    public CommonPhotoShowAdapter(Context context, List<String> list, DialogListener dialogListener) {
        this.list=list;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.dialogListener = dialogListener;
    }

    @Override
    public int getCount() {
        // Reads the list size on each call, so the list passed to the constructor must not be
        // null.
        return list.size();
    }

    @Override
    public boolean isViewFromObject( View view,  Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    public interface DialogListener{

        public void onDissMiss();
    }
    @Override
    public Object instantiateItem( ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.common_adapter_photo_item, container, false);
        iv = view.findViewById(R.id.ivContnet);
            Glide.with(mContext).load(list.get(position)).error(R.mipmap.bg_default_pic).into(iv);
        container.addView(view);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.onDissMiss();
            }
        });
        return view;
    }

}
