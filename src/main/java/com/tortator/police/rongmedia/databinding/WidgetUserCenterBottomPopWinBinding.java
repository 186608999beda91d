/*
 * Binds the views of widget_user_center_bottom_pop_win to final fields: a LinearLayout root
 * holding a close icon, a RecyclerView, a SegmentTabLayout and four text views. Both inflate
 * overloads route through bind, which resolves each required view by id in a fixed order. If every
 * view is found it builds the binding; if any is missing it throws a NullPointerException that
 * carries that view's resource name. Holders of the binding then use the public fields directly
 * and getRoot for the container.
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

import com.flyco.tablayout.SegmentTabLayout;
import com.tortator.police.rongmedia.R;

public final class WidgetUserCenterBottomPopWinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvMatreial;

    @NonNull
    public final SegmentTabLayout tabLayout;

    @NonNull
    public final TextView tvAllOrAveName;

    @NonNull
    public final TextView tvCenterTitle;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvRanktype;

    private WidgetUserCenterBottomPopWinBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull RecyclerView rvMatreial,
            @NonNull SegmentTabLayout tabLayout,
            @NonNull TextView tvAllOrAveName,
            @NonNull TextView tvCenterTitle,
            @NonNull TextView tvNoData,
            @NonNull TextView tvRanktype) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvMatreial = rvMatreial;
        this.tabLayout = tabLayout;
        this.tvAllOrAveName = tvAllOrAveName;
        this.tvCenterTitle = tvCenterTitle;
        this.tvNoData = tvNoData;
        this.tvRanktype = tvRanktype;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetUserCenterBottomPopWinBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetUserCenterBottomPopWinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater. When attachToParent is true the root is
        // added to parent by hand, which needs a non-null parent. Either way the root passed to
        // bind is the inflated layout itself, not the parent.
        View root = inflater.inflate(R.layout.widget_user_center_bottom_pop_win, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetUserCenterBottomPopWinBinding bind(@NonNull View rootView) {
        int id;
        // Every step first assigns the id it is about to search for, so breaking out of this block
        // leaves id naming exactly the first view that findViewById returned null for. Views after
        // it are not searched.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // The RecyclerView and SegmentTabLayout are required like the plain views: a layout
            // without them fails here rather than later when a caller touches the field.
            id = R.id.rvMatreial;
            RecyclerView rvMatreial = rootView.findViewById(id);
            if (rvMatreial == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SegmentTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvAllOrAveName;
            TextView tvAllOrAveName = rootView.findViewById(id);
            if (tvAllOrAveName == null) {
                break missingId;
            }

            id = R.id.tvCenterTitle;
            TextView tvCenterTitle = rootView.findViewById(id);
            if (tvCenterTitle == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvRanktype;
            TextView tvRanktype = rootView.findViewById(id);
            if (tvRanktype == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast requires the layout's root
            // to be a LinearLayout, otherwise ClassCastException is thrown.
            return new WidgetUserCenterBottomPopWinBinding((LinearLayout) rootView, ivClose,
                    rvMatreial, tabLayout, tvAllOrAveName, tvCenterTitle, tvNoData, tvRanktype);
        }
        // Converts the remembered numeric id to its resource name for the message. For example, if
        // tabLayout is absent, ivClose and rvMatreial were found, the third lookup broke out and
        // the tabLayout name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
