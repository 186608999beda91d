/*
 * Binds the views of widget_pop_user_rank_layout to final fields: a RelativeLayout root holding a
 * circular image, a close icon, a content LinearLayout and three text views. Both inflate
 * overloads end in bind. bind looks up every required view by id and either builds the binding or
 * throws, naming the first id it could not find. Callers then reach the views through the public
 * fields and the root through getRoot.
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

public final class WidgetPopUserRankLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView circleVIew;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvDanwei;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    private WidgetPopUserRankLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView circleVIew,
            @NonNull ImageView ivClose,
            @NonNull LinearLayout llContent,
            @NonNull TextView tvDanwei,
            @NonNull TextView tvName,
            @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.circleVIew = circleVIew;
        this.ivClose = ivClose;
        this.llContent = llContent;
        this.tvDanwei = tvDanwei;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetPopUserRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root is not attached to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetPopUserRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand afterwards, so
        // bind always gets the inflated root itself. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.widget_pop_user_rank_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetPopUserRankLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each lookup stores its id before the null check, so a break leaves id
        // holding the first view that was not found, in the order the lookups run here.
        missingId: {
            id = R.id.circleVIew;
            CircleImageView circleVIew = rootView.findViewById(id);
            if (circleVIew == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tvDanwei;
            TextView tvDanwei = rootView.findViewById(id);
            if (tvDanwei == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException.
            return new WidgetPopUserRankLayoutBinding((RelativeLayout) rootView, circleVIew, ivClose,
                    llContent, tvDanwei, tvName, tvPhone);
        }
        // Reached only by a break. The numeric id is turned into its resource name so the
        // exception message says which view is absent, e.g. a missing close icon reports the
        // ivClose resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
