/*
 * Exposes the views of the layout adapter_home_culture_catalog: a RelativeLayout root plus an
 * ImageView and a TextView inside it. inflate builds the tree and passes its root to bind. bind
 * resolves the children by id and returns the binding, or throws for the first missing one.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class AdapterHomeCultureCatalogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from the single root view.
   */
  @NonNull
  public final RelativeLayout itemCultureCatalog;

  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final TextView tvCatalog;

  private AdapterHomeCultureCatalogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemCultureCatalog, @NonNull ImageView ivCatalog,
      @NonNull TextView tvCatalog) {
    this.rootView = rootView;
    this.itemCultureCatalog = itemCultureCatalog;
    this.ivCatalog = ivCatalog;
    this.tvCatalog = tvCatalog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeCultureCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeCultureCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_culture_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeCultureCatalogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // No lookup or null check is needed because itemCultureCatalog is the root itself, so it
      // cannot be missing; only a failed cast can stop here.
      RelativeLayout itemCultureCatalog = (RelativeLayout) rootView;

      id = R.id.ivCatalog;
      ImageView ivCatalog = (ImageView) rootView.findViewById(id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.tvCatalog;
      TextView tvCatalog = (TextView) rootView.findViewById(id);
      if (tvCatalog == null) {
        break missingId;
      }

      return new AdapterHomeCultureCatalogBinding((RelativeLayout) rootView, itemCultureCatalog,
          ivCatalog, tvCatalog);
    }
    // Reports ivCatalog or tvCatalog, whichever lookup failed first; the root can never be the one
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
