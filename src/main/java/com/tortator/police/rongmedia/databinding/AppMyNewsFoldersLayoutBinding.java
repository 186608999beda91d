/*
 * Binds fifteen views of the app_my_news_folders_layout screen: two EditText fields, four
 * LinearLayout containers, two RecyclerViews and six TextViews. Either inflate overload creates
 * the tree and calls bind. bind looks up each view by id in field order, leaves the labelled block
 * at the first null, and otherwise passes every view to the private constructor. The result
 * exposes all fields directly, with the LinearLayout root returned by getRoot. A missing view
 * aborts with a NullPointerException naming its resource id.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class AppMyNewsFoldersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeyword1;

  @NonNull
  public final EditText etKeyword2;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Its resource id is ll_wendang in snake case, while this field uses the camel-case form.
   */
  @NonNull
  public final LinearLayout llWendang;

  @NonNull
  public final LinearLayout llempty;

  @NonNull
  public final LinearLayout llfilter;

  @NonNull
  public final RecyclerView lvCategories;

  @NonNull
  public final RecyclerView lvDatas;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSearch1;

  @NonNull
  public final TextView tvSearch2;

  @NonNull
  public final TextView tvSecondaryTitle;

  @NonNull
  public final TextView tvWendang;

  /**
   * Parameters arrive in the same order as the fields, and bind must pass them in exactly this
   * order. Each is a distinct view type or role, so swapping two parameters of the same type would
   * compile but mis-wire the fields.
   */
  private AppMyNewsFoldersLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etKeyword1, @NonNull EditText etKeyword2, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llWendang, @NonNull LinearLayout llempty,
      @NonNull LinearLayout llfilter, @NonNull RecyclerView lvCategories,
      @NonNull RecyclerView lvDatas, @NonNull TextView tvCreate, @NonNull TextView tvNoData,
      @NonNull TextView tvSearch1, @NonNull TextView tvSearch2,
      @NonNull TextView tvSecondaryTitle, @NonNull TextView tvWendang) {
    this.rootView = rootView;
    this.etKeyword1 = etKeyword1;
    this.etKeyword2 = etKeyword2;
    this.llSearch = llSearch;
    this.llWendang = llWendang;
    this.llempty = llempty;
    this.llfilter = llfilter;
    this.lvCategories = lvCategories;
    this.lvDatas = lvDatas;
    this.tvCreate = tvCreate;
    this.tvNoData = tvNoData;
    this.tvSearch1 = tvSearch1;
    this.tvSearch2 = tvSearch2;
    this.tvSecondaryTitle = tvSecondaryTitle;
    this.tvWendang = tvWendang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMyNewsFoldersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMyNewsFoldersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout parameters, then attaches by hand when asked.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_my_news_folders_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMyNewsFoldersLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups follow. Each sets id before searching, so a break leaves id on the failing
    // view's resource.
    missingId: {
      id = R.id.etKeyword1;
      EditText etKeyword1 = rootView.findViewById(id);
      if (etKeyword1 == null) {
        break missingId;
      }

      id = R.id.etKeyword2;
      EditText etKeyword2 = rootView.findViewById(id);
      if (etKeyword2 == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // The id is ll_wendang in snake case, while the local and field are named llWendang.
      // Renaming the id in the layout changes this generated name.
      id = R.id.ll_wendang;
      LinearLayout llWendang = rootView.findViewById(id);
      if (llWendang == null) {
        break missingId;
      }

      id = R.id.llempty;
      LinearLayout llempty = rootView.findViewById(id);
      if (llempty == null) {
        break missingId;
      }

      // llfilter and llempty keep their all-lowercase form because their resource ids have no
      // separators to convert.
      id = R.id.llfilter;
      LinearLayout llfilter = rootView.findViewById(id);
      if (llfilter == null) {
        break missingId;
      }

      id = R.id.lvCategories;
      RecyclerView lvCategories = rootView.findViewById(id);
      if (lvCategories == null) {
        break missingId;
      }

      id = R.id.lvDatas;
      RecyclerView lvDatas = rootView.findViewById(id);
      if (lvDatas == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvSearch1;
      TextView tvSearch1 = rootView.findViewById(id);
      if (tvSearch1 == null) {
        break missingId;
      }

      id = R.id.tvSearch2;
      TextView tvSearch2 = rootView.findViewById(id);
      if (tvSearch2 == null) {
        break missingId;
      }

      id = R.id.tvSecondaryTitle;
      TextView tvSecondaryTitle = rootView.findViewById(id);
      if (tvSecondaryTitle == null) {
        break missingId;
      }

      id = R.id.tvWendang;
      TextView tvWendang = rootView.findViewById(id);
      if (tvWendang == null) {
        break missingId;
      }

      // Fourteen found views plus the casted root. The argument order matches the constructor's
      // parameter order.
      return new AppMyNewsFoldersLayoutBinding((LinearLayout) rootView, etKeyword1, etKeyword2,
          llSearch, llWendang, llempty, llfilter, lvCategories, lvDatas, tvCreate, tvNoData,
          tvSearch1, tvSearch2, tvSecondaryTitle, tvWendang);
    }
    // Only the first unresolved id is named in the message. Later views in the list are not
    // checked once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
