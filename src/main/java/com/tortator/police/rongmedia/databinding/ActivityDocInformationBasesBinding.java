/*
 * Binds activity_doc_information_bases into typed fields, four of which are bindings of included
 * layouts. These are a LayoutSearchBinding under the id lyKeyword, plus LayoutNoDataBinding,
 * LayoutPopWinSelectBinding and LayoutTitleBinding. inflate builds the tree and passes its root to
 * bind. bind looks up six views by id in order and wraps each included root in its binding before
 * the private constructor runs. The first absent id aborts binding with an exception naming it.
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

import com.tortator.police.rongmedia.R;

/**
 * A view binding for the layout file {@code R.layout.activity_doc_information_bases}.
 * This class holds references to the layout's view objects.
 */
public final class ActivityDocInformationBasesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView lvFolders;

    /**
     * The field name follows the include's id, lyKeyword, while its type follows the included
     * layout, so the LayoutSearchBinding is reached under this name.
     */
    @NonNull
    public final LayoutSearchBinding lyKeyword;

    @NonNull
    public final LayoutNoDataBinding lyNoData;

    @NonNull
    public final LayoutPopWinSelectBinding lyPopWin;

    @NonNull
    public final LayoutTitleBinding lyTitle;

    @NonNull
    public final TextView tvMonth;

    /**
     * Private, so a binding exists only after bind found all six views.
     */
    private ActivityDocInformationBasesBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView lvFolders, @NonNull LayoutSearchBinding lyKeyword,
            @NonNull LayoutNoDataBinding lyNoData, @NonNull LayoutPopWinSelectBinding lyPopWin,
            @NonNull LayoutTitleBinding lyTitle, @NonNull TextView tvMonth) {
        this.rootView = rootView;
        this.lvFolders = lvFolders;
        this.lyKeyword = lyKeyword;
        this.lyNoData = lyNoData;
        this.lyPopWin = lyPopWin;
        this.lyTitle = lyTitle;
        this.tvMonth = tvMonth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDocInformationBasesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses parent for layout params only; the explicit addView keeps the view passed
     * to bind the inflated layout, and needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ActivityDocInformationBasesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_doc_information_bases, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDocInformationBasesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null lookup breaks here with id holding the failing id. Example: if lyPopWin is
        // absent, lvFolders, lyKeyword and lyNoData were already found and wrapped, id equals
        // R.id.lyPopWin, and the message names that id.
        missingId: {
            id = R.id.lvFolders;
            RecyclerView lvFolders = rootView.findViewById(id);
            if (lvFolders == null) {
                break missingId;
            }

            id = R.id.lyKeyword;
            View lyKeyword = rootView.findViewById(id);
            if (lyKeyword == null) {
                break missingId;
            }
            LayoutSearchBinding binding_lyKeyword = LayoutSearchBinding.bind(lyKeyword);

            id = R.id.lyNoData;
            View lyNoData = rootView.findViewById(id);
            if (lyNoData == null) {
                break missingId;
            }
            LayoutNoDataBinding binding_lyNoData = LayoutNoDataBinding.bind(lyNoData);

            id = R.id.lyPopWin;
            View lyPopWin = rootView.findViewById(id);
            if (lyPopWin == null) {
                break missingId;
            }
            // Each nested bind runs right after its own null check and before the next lookup, so
            // an exception from it stops binding before lyTitle and tvMonth are looked up.
            LayoutPopWinSelectBinding binding_lyPopWin = LayoutPopWinSelectBinding.bind(lyPopWin);

            id = R.id.lyTitle;
            View lyTitle = rootView.findViewById(id);
            if (lyTitle == null) {
                break missingId;
            }
            LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

            id = R.id.tvMonth;
            TextView tvMonth = rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }

            return new ActivityDocInformationBasesBinding((LinearLayout) rootView, lvFolders,
                    binding_lyKeyword, binding_lyNoData, binding_lyPopWin, binding_lyTitle, tvMonth);
        }
        // Reached only via a break; turns the id into its resource name, of the form
        // package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
