/*
 * Gives typed access to the activity_public_security layout: three LinearLayouts, a RecyclerView,
 * a ViewPager2, two TextViews and four included layouts, each wrapped in its own binding. Callers
 * can inflate the layout or pass an existing root to bind. bind checks eleven ids in a fixed order
 * and either returns an instance with all fields set or throws, naming the first missing id.
 * Includes are bound as soon as they are found, so a later missing id is reported only after those
 * nested bind calls have run.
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
 * A view binding class for the layout {@code activity_public_security.xml}
 */
public final class ActivityPublicSecurityBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  private final LinearLayout rootView;

  /**
   * The {@code R.id.ll_wendang} view from {@code activity_public_security.xml}.
   */
  @NonNull
  public final LinearLayout llWendang;

  /**
   * The {@code R.id.lvCatalogs} view from {@code activity_public_security.xml}.
   */
  @NonNull
  public final RecyclerView lvCatalogs;

  /**
   * The {@code R.id.lyDivider} view from {@code activity_public_security.xml}.
   */
  @NonNull
  public final LayoutDividerBinding lyDivider;

  /**
   * The {@code R.id.lyListTitle} view from {@code activity_public_security.xml}.
   */
  @NonNull
  public final LinearLayout lyListTitle;

  /**
   * The {@code R.id.lyPopWin} view from {@code activity_public_security.xml}.
   */
  @NonNull
  public final LayoutPopWinSelectBinding lyPopWin;

  /**
   * The {@code R.id.lySearch} view from {@code activity_public_security.xml}.
   */
  @NonNull
  public final LinearLayout lySearch;

  /**
   * The {@code R.id.lySearch0} view from {@code activity_public_security.xml}.
   */
  @NonNull
  public final LayoutSearchBinding lySearch0;

  /**
   * The {@code R.id.lyTitle} view from {@code activity_public_security.xml}.
   */
  @NonNull
  public final LayoutTitleBinding lyTitle;

  /**
   * The {@code R.id.tvCreate} view from {@code activity_public_security.xml}.
   */
  @NonNull
  public final TextView tvCreate;

  /**
   * The {@code R.id.tvWendang} view from {@code activity_public_security.xml}.
   */
  @NonNull
  public final TextView tvWendang;

  /**
   * The {@code R.id.vpNewsList} view from {@code activity_public_security.xml}.
   */
  @NonNull
  public final ViewPager2 vpNewsList;

  /**
   * Called only from bind after all eleven lookups succeed, so each final field is non-null and
   * set once.
   */
  private ActivityPublicSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWendang, @NonNull RecyclerView lvCatalogs,
      @NonNull LayoutDividerBinding lyDivider, @NonNull LinearLayout lyListTitle,
      @NonNull LayoutPopWinSelectBinding lyPopWin, @NonNull LinearLayout lySearch,
      @NonNull LayoutSearchBinding lySearch0, @NonNull LayoutTitleBinding lyTitle,
      @NonNull TextView tvCreate, @NonNull TextView tvWendang, @NonNull ViewPager2 vpNewsList) {
    this.rootView = rootView;
    this.llWendang = llWendang;
    this.lvCatalogs = lvCatalogs;
    this.lyDivider = lyDivider;
    this.lyListTitle = lyListTitle;
    this.lyPopWin = lyPopWin;
    this.lySearch = lySearch;
    this.lySearch0 = lySearch0;
    this.lyTitle = lyTitle;
    this.tvCreate = tvCreate;
    this.tvWendang = tvWendang;
    this.vpNewsList = vpNewsList;
  }

  /**
   * Returns the same LinearLayout instance that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller must place the root.
   */
  @NonNull
  public static ActivityPublicSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_public_security, parent, false);
    // A true flag with a null parent throws NullPointerException at addView; since attaching
    // precedes bind, a failing bind leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The field is named llWendang while the id is ll_wendang, so searches of the layout file
      // must use the underscored id.
      id = R.id.ll_wendang;
      LinearLayout llWendang = rootView.findViewById(id);
      if (llWendang == null) {
        break missingId;
      }

      id = R.id.lvCatalogs;
      RecyclerView lvCatalogs = rootView.findViewById(id);
      if (lvCatalogs == null) {
        break missingId;
      }

      id = R.id.lyDivider;
      // The divider include is found as a plain View and wrapped at once by
      // LayoutDividerBinding.bind.
      View lyDivider = rootView.findViewById(id);
      if (lyDivider == null) {
        break missingId;
      }
      LayoutDividerBinding binding_lyDivider = LayoutDividerBinding.bind(lyDivider);

      id = R.id.lyListTitle;
      LinearLayout lyListTitle = rootView.findViewById(id);
      if (lyListTitle == null) {
        break missingId;
      }

      id = R.id.lyPopWin;
      View lyPopWin = rootView.findViewById(id);
      if (lyPopWin == null) {
        break missingId;
      }
      LayoutPopWinSelectBinding binding_lyPopWin = LayoutPopWinSelectBinding.bind(lyPopWin);

      id = R.id.lySearch;
      // lySearch is a plain LinearLayout, separate from lySearch0 below, which is an included
      // search layout bound through LayoutSearchBinding.
      LinearLayout lySearch = rootView.findViewById(id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.lySearch0;
      View lySearch0 = rootView.findViewById(id);
      if (lySearch0 == null) {
        break missingId;
      }
      LayoutSearchBinding binding_lySearch0 = LayoutSearchBinding.bind(lySearch0);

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

      id = R.id.tvWendang;
      TextView tvWendang = rootView.findViewById(id);
      if (tvWendang == null) {
        break missingId;
      }

      id = R.id.vpNewsList;
      // The ViewPager2 is cast like the other views, so a view with this id but another class
      // throws ClassCastException rather than being reported as missing.
      ViewPager2 vpNewsList = rootView.findViewById(id);
      if (vpNewsList == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityPublicSecurityBinding((LinearLayout) rootView, llWendang, lvCatalogs,
          binding_lyDivider, lyListTitle, binding_lyPopWin, lySearch, binding_lySearch0,
          binding_lyTitle, tvCreate, tvWendang, vpNewsList);
    }
    // Example: if everything up to tvCreate is found but tvWendang is not, id equals
    // R.id.tvWendang, and the message ends with a name like <package>:id/tvWendang.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
