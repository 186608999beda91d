/*
 * Binds activity_culture into typed fields, with two included layouts kept as LayoutSearchBinding
 * and LayoutTitleBinding. The inflate overloads produce the tree and hand its root to bind. bind
 * looks up five views by id in order, wraps each included root in its binding, and builds the
 * object only when none is missing. Otherwise it throws, naming the first absent id.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tortator.police.rongmedia.R;

/**
 * A view binding for the layout file {@code R.layout.activity_culture}.
 * This class holds references to the layout's view objects.
 */
public final class ActivityCultureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView lvCatalogs;

    /**
     * Holds the binding of the included search layout rather than a View; its views are reached as
     * that binding's fields.
     */
    @NonNull
    public final LayoutSearchBinding lySearch;

    @NonNull
    public final LayoutTitleBinding lyTitle;

    @NonNull
    public final TextView tvDocumentType;

    @NonNull
    public final ViewPager2 vpCultureList;

    /**
     * Private, so instances come only from bind and every field is non-null.
     */
    private ActivityCultureBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView lvCatalogs, @NonNull LayoutSearchBinding lySearch,
            @NonNull LayoutTitleBinding lyTitle, @NonNull TextView tvDocumentType,
            @NonNull ViewPager2 vpCultureList) {
        this.rootView = rootView;
        this.lvCatalogs = lvCatalogs;
        this.lySearch = lySearch;
        this.lyTitle = lyTitle;
        this.tvDocumentType = tvDocumentType;
        this.vpCultureList = vpCultureList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCultureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching by addView instead of by the inflater keeps the view passed to bind equal to the
     * inflated layout; attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ActivityCultureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_culture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCultureBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each null lookup breaks to the error path below with id still set to that lookup's id.
        // Example: if lySearch is absent, id equals R.id.lySearch, and neither
        // LayoutSearchBinding.bind nor the later lookups run.
        missingId: {
            id = R.id.lvCatalogs;
            RecyclerView lvCatalogs = rootView.findViewById(id);
            if (lvCatalogs == null) {
                break missingId;
            }

            id = R.id.lySearch;
            View lySearch = rootView.findViewById(id);
            if (lySearch == null) {
                break missingId;
            }
            // Called only after the null check, so the included root passed in is never null.
            LayoutSearchBinding binding_lySearch = LayoutSearchBinding.bind(lySearch);

            id = R.id.lyTitle;
            View lyTitle = rootView.findViewById(id);
            if (lyTitle == null) {
                break missingId;
            }
            LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

            id = R.id.tvDocumentType;
            TextView tvDocumentType = rootView.findViewById(id);
            if (tvDocumentType == null) {
                break missingId;
            }

            id = R.id.vpCultureList;
            ViewPager2 vpCultureList = rootView.findViewById(id);
            if (vpCultureList == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, after all lookups succeeded; a root of
            // another class throws ClassCastException.
            return new ActivityCultureBinding((LinearLayout) rootView, lvCatalogs, binding_lySearch,
                    binding_lyTitle, tvDocumentType, vpCultureList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
