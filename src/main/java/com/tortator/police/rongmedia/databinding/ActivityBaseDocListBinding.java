/*
 * Binds activity_base_doc_list into typed fields. These include the SmartRefreshLayout from the
 * scwang library and two included layouts held as LayoutNoDataBinding and LayoutTitleBinding.
 * inflate builds the tree and passes its root to bind. bind looks up seven views by id in order,
 * wraps each included root in its own binding class, and constructs the binding only if none was
 * missing.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding for the layout file {@code R.layout.activity_base_doc_list}.
 * This class holds references to the layout's view objects.
 */
public final class ActivityBaseDocListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView lvDocuments;

    @NonNull
    public final RelativeLayout lyFilter;

    /**
     * Like lyTitle, this field holds the binding of an included layout, not a View.
     */
    @NonNull
    public final LayoutNoDataBinding lyNoData;

    @NonNull
    public final LayoutTitleBinding lyTitle;

    /**
     * Typed SmartRefreshLayout, so the view under R.id.refreshLayout must be that class or a
     * subclass, else the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvCreate;

    @NonNull
    public final TextView tvSecondaryTitle;

    /**
     * Private so fields are filled only by bind, after every lookup succeeded.
     */
    private ActivityBaseDocListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView lvDocuments, @NonNull RelativeLayout lyFilter,
            @NonNull LayoutNoDataBinding lyNoData, @NonNull LayoutTitleBinding lyTitle,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCreate,
            @NonNull TextView tvSecondaryTitle) {
        this.rootView = rootView;
        this.lvDocuments = lvDocuments;
        this.lyFilter = lyFilter;
        this.lyNoData = lyNoData;
        this.lyTitle = lyTitle;
        this.refreshLayout = refreshLayout;
        this.tvCreate = tvCreate;
        this.tvSecondaryTitle = tvSecondaryTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseDocListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed so the inflater can build the root's layout params, while attachToRoot
     * stays false so the returned view is the inflated root that bind expects; attachToParent true
     * requires a non-null parent for addView.
     */
    @NonNull
    public static ActivityBaseDocListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_base_doc_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseDocListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any null lookup breaks out here with id holding the failing id. Example: if lyNoData is
        // missing, the break happens with id equal to R.id.lyNoData, LayoutNoDataBinding.bind is
        // never called, and the message carries that id's resource name.
        missingId: {
            id = R.id.lvDocuments;
            RecyclerView lvDocuments = rootView.findViewById(id);
            if (lvDocuments == null) {
                break missingId;
            }

            id = R.id.lyFilter;
            RelativeLayout lyFilter = rootView.findViewById(id);
            if (lyFilter == null) {
                break missingId;
            }

            id = R.id.lyNoData;
            View lyNoData = rootView.findViewById(id);
            if (lyNoData == null) {
                break missingId;
            }
            // The nested bind runs only after the null check, so it never receives null;
            // exceptions it throws pass straight out of this method.
            LayoutNoDataBinding binding_lyNoData = LayoutNoDataBinding.bind(lyNoData);

            id = R.id.lyTitle;
            View lyTitle = rootView.findViewById(id);
            if (lyTitle == null) {
                break missingId;
            }
            LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvCreate;
            TextView tvCreate = rootView.findViewById(id);
            if (tvCreate == null) {
                break missingId;
            }

            id = R.id.tvSecondaryTitle;
            TextView tvSecondaryTitle = rootView.findViewById(id);
            if (tvSecondaryTitle == null) {
                break missingId;
            }

            return new ActivityBaseDocListBinding((LinearLayout) rootView, lvDocuments, lyFilter,
                    binding_lyNoData, binding_lyTitle, refreshLayout, tvCreate, tvSecondaryTitle);
        }
        // Only reached through a break; getResourceName renders the numeric id as a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
