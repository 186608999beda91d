/*
 * Binds activity_base_doc_library into typed fields. The inflate overloads build the tree and pass
 * its root to bind. bind finds six child views by id in a fixed order and wraps the included title
 * layout in LayoutTitleBinding. It calls the private constructor only once all six are present,
 * and the first absent id stops binding with an exception that names it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tortator.police.rongmedia.R;

/**
 * A view binding for the layout file {@code R.layout.activity_base_doc_library}.
 * This class holds references to the layout's view objects.
 */
public final class ActivityBaseDocLibraryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView lvCategories;

    @NonNull
    public final RelativeLayout lyFilter;

    /**
     * Holds the included title layout's binding rather than its root view; the title's inner views
     * are reached through it.
     */
    @NonNull
    public final LayoutTitleBinding lyTitle;

    @NonNull
    public final TextView tvCreate;

    @NonNull
    public final ViewPager2 vpFragments;

    /**
     * Private, so every instance comes from bind and every field is non-null.
     */
    private ActivityBaseDocLibraryBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSearch, @NonNull RecyclerView lvCategories,
            @NonNull RelativeLayout lyFilter, @NonNull LayoutTitleBinding lyTitle,
            @NonNull TextView tvCreate, @NonNull ViewPager2 vpFragments) {
        this.rootView = rootView;
        this.llSearch = llSearch;
        this.lvCategories = lvCategories;
        this.lyFilter = lyFilter;
        this.lyTitle = lyTitle;
        this.tvCreate = tvCreate;
        this.vpFragments = vpFragments;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseDocLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater; the explicit addView keeps the view
     * passed to bind equal to the inflated layout, and needs a non-null parent when attachToParent
     * is true.
     */
    @NonNull
    public static ActivityBaseDocLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_base_doc_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseDocLibraryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block to the error path with id naming the view that
        // was not found. For example, if lyFilter is absent, llSearch and lvCategories have
        // already been found, id equals R.id.lyFilter, and vpFragments is never looked up.
        missingId: {
            id = R.id.llSearch;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.lvCategories;
            RecyclerView lvCategories = rootView.findViewById(id);
            if (lvCategories == null) {
                break missingId;
            }

            id = R.id.lyFilter;
            RelativeLayout lyFilter = rootView.findViewById(id);
            if (lyFilter == null) {
                break missingId;
            }

            id = R.id.lyTitle;
            View lyTitle = rootView.findViewById(id);
            if (lyTitle == null) {
                break missingId;
            }
            LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

            id = R.id.tvCreate;
            TextView tvCreate = rootView.findViewById(id);
            if (tvCreate == null) {
                break missingId;
            }

            id = R.id.vpFragments;
            // findViewById casts to ViewPager2 at this assignment, so a view of another class
            // under this id throws ClassCastException instead of the missing-view error.
            ViewPager2 vpFragments = rootView.findViewById(id);
            if (vpFragments == null) {
                break missingId;
            }

            // Reached only after every lookup above succeeded; the cast requires the root to be a
            // LinearLayout.
            return new ActivityBaseDocLibraryBinding((LinearLayout) rootView, llSearch, lvCategories,
                    lyFilter, binding_lyTitle, tvCreate, vpFragments);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
