/*
 * Binds the adapter_common_list_folder row, whose LinearLayout root is also exposed as
 * itemDocument, holding an ImageView and three TextViews. inflate creates the row and passes it to
 * bind. bind checks the four children in a fixed order and constructs the binding only when all of
 * them exist. The first absent child triggers a NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class AdapterCommonListFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the root as both arguments.
   */
  @NonNull
  public final LinearLayout itemDocument;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final TextView tvAttachCount;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTitle;

  private AdapterCommonListFolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemDocument, @NonNull ImageView ivOperation,
      @NonNull TextView tvAttachCount, @NonNull TextView tvDownload, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemDocument = itemDocument;
    this.ivOperation = ivOperation;
    this.tvAttachCount = tvAttachCount;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommonListFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommonListFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the row is attached below when requested.
    View root = inflater.inflate(R.layout.adapter_common_list_folder, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, after inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommonListFolderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Casting before the lookups means a non-LinearLayout root fails with ClassCastException and
      // never reaches the missing-view message.
      LinearLayout itemDocument = (LinearLayout) rootView;

      id = R.id.ivOperation;
      ImageView ivOperation = rootView.findViewById(id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.tvAttachCount;
      TextView tvAttachCount = rootView.findViewById(id);
      if (tvAttachCount == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so their order must match the constructor's
      // parameters for the fields to hold the right views.
      return new AdapterCommonListFolderBinding((LinearLayout) rootView, itemDocument, ivOperation,
          tvAttachCount, tvDownload, tvTitle);
    }
    // Example: if tvDownload is absent, ivOperation and tvAttachCount have already passed and id
    // equals R.id.tvDownload, so that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
