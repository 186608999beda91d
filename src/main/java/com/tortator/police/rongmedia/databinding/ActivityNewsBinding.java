/*
 * Gives typed access to the views of the activity_news layout: a catalogue RecyclerView, a
 * ViewPager2, two LinearLayouts and four included views. The included views are wrapped in nested
 * bindings: one divider, two search and one title. inflate creates the tree and passes it to bind.
 * bind finds each view by id in field order and wraps each included view as soon as it is found.
 * The root is cast to LinearLayout when the instance is built. If any view is absent, bind throws
 * a NullPointerException naming the first one missing.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tortator.police.rongmedia.R;

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvCatalogs;

  /**
   * Nested binding over the included divider view found under R.id.lyDivider.
   */
  @NonNull
  public final LayoutDividerBinding lyDivider;

  @NonNull
  public final LinearLayout lyListTitle;

  /**
   * A plain LinearLayout, distinct from lySearch0 and lySearch1, which are each wrapped in a
   * LayoutSearchBinding.
   */
  @NonNull
  public final LinearLayout lySearch;

  /**
   * lySearch0 and lySearch1 share the LayoutSearchBinding type but are built over the views found
   * under two different ids. Code that changes one search bar leaves the other untouched.
   */
  @NonNull
  public final LayoutSearchBinding lySearch0;

  @NonNull
  public final LayoutSearchBinding lySearch1;

  @NonNull
  public final LayoutTitleBinding lyTitle;

  /**
   * The ViewPager2 found under R.id.vpNewsList; no adapter or page settings are applied here.
   */
  @NonNull
  public final ViewPager2 vpNewsList;

  private ActivityNewsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView lvCatalogs,
      @NonNull LayoutDividerBinding lyDivider, @NonNull LinearLayout lyListTitle,
      @NonNull LinearLayout lySearch, @NonNull LayoutSearchBinding lySearch0,
      @NonNull LayoutSearchBinding lySearch1, @NonNull LayoutTitleBinding lyTitle,
      @NonNull ViewPager2 vpNewsList) {
    this.rootView = rootView;
    this.lvCatalogs = lvCatalogs;
    this.lyDivider = lyDivider;
    this.lyListTitle = lyListTitle;
    this.lySearch = lySearch;
    this.lySearch0 = lySearch0;
    this.lySearch1 = lySearch1;
    this.lyTitle = lyTitle;
    this.vpNewsList = vpNewsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added with addView only when attachToParent is true.
   * In that case parent must be non-null, or a NullPointerException is thrown.
   */
  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.lvCatalogs;
      RecyclerView lvCatalogs = rootView.findViewById(id);
      if (lvCatalogs == null) {
        break missingId;
      }

      id = R.id.lyDivider;
      View lyDivider = rootView.findViewById(id);
      if (lyDivider == null) {
        break missingId;
      }
      // Wrapping happens right after each included view passes its null check, so each nested bind
      // call gets a view that was found.
      LayoutDividerBinding binding_lyDivider = LayoutDividerBinding.bind(lyDivider);

      id = R.id.lyListTitle;
      LinearLayout lyListTitle = rootView.findViewById(id);
      if (lyListTitle == null) {
        break missingId;
      }

      id = R.id.lySearch;
      LinearLayout lySearch = rootView.findViewById(id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.lySearch0;
      View lySearch0 = rootView.findViewById(id);
      if (lySearch0 == null) {
        break missingId;
      }
      // The first search view gets its own binding here; the second is wrapped separately below
      // from R.id.lySearch1.
      LayoutSearchBinding binding_lySearch0 = LayoutSearchBinding.bind(lySearch0);

      id = R.id.lySearch1;
      View lySearch1 = rootView.findViewById(id);
      if (lySearch1 == null) {
        break missingId;
      }
      LayoutSearchBinding binding_lySearch1 = LayoutSearchBinding.bind(lySearch1);

      id = R.id.lyTitle;
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      id = R.id.vpNewsList;
      ViewPager2 vpNewsList = rootView.findViewById(id);
      if (vpNewsList == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast means a root that is not a
      // LinearLayout throws ClassCastException even though every child was found.
      return new ActivityNewsBinding((LinearLayout) rootView, lvCatalogs, binding_lyDivider,
          lyListTitle, lySearch, binding_lySearch0, binding_lySearch1, binding_lyTitle, vpNewsList);
    }
    // Only the first missing view is reported. If lySearch1 and vpNewsList are both absent, the
    // break at lySearch1 leaves id set to it, and vpNewsList is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
