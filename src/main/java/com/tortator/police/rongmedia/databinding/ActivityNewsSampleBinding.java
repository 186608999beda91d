/*
 * Maps the activity_news_sample layout onto typed fields: ten EditText inputs, three TextViews,
 * one RecyclerView and an included title layout. Both inflate methods create the tree, handle any
 * attaching themselves and then call bind. bind can also be used on a tree inflated elsewhere.
 * bind walks the fifteen ids in a fixed order and either returns an instance whose fields are all
 * set or throws a NullPointerException naming the first id it could not find. The binding holds
 * view references only; getRoot returns the LinearLayout given to bind.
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

/**
 * A view binding class for the layout {@code activity_news_sample.xml}
 */
public final class ActivityNewsSampleBinding implements ViewBinding {
  /**
   * The object bind received, cast to LinearLayout; returned unchanged by getRoot.
   */
  private final LinearLayout rootView;

  /**
   * The {@code R.id.fileList} view from {@code activity_news_sample.xml}.
   */
  @NonNull
  public final RecyclerView fileList;

  /**
   * The {@code R.id.inputUserName} view from {@code activity_news_sample.xml}.
   */
  @NonNull
  public final EditText inputUserName;

  /**
   * The {@code R.id.jingYanZongJie} view from {@code activity_news_sample.xml}.
   */
  @NonNull
  public final EditText jingYanZongJie;

  /**
   * The {@code R.id.lyTitle} view from {@code activity_news_sample.xml}.
   */
  @NonNull
  public final LayoutTitleBinding lyTitle;

  /**
   * The {@code R.id.materialType} view from {@code activity_news_sample.xml}.
   */
  @NonNull
  public final TextView materialType;

  /**
   * The {@code R.id.meiTiGuanZhu} view from {@code activity_news_sample.xml}.
   */
  @NonNull
  public final EditText meiTiGuanZhu;

  /**
   * The {@code R.id.occurAddress} view from {@code activity_news_sample.xml}.
   */
  @NonNull
  public final EditText occurAddress;

  /**
   * The {@code R.id.occurOrgan} view from {@code activity_news_sample.xml}.
   */
  @NonNull
  public final EditText occurOrgan;

  /**
   * The {@code R.id.occurTime} view from {@code activity_news_sample.xml}.
   */
  @NonNull
  public final TextView occurTime;

  /**
   * The {@code R.id.publicMedia} view from {@code activity_news_sample.xml}.
   */
  @NonNull
  public final EditText publicMedia;

  /**
   * The {@code R.id.title} view from {@code activity_news_sample.xml}.
   */
  @NonNull
  public final EditText title;

  /**
   * The {@code R.id.tvCreate} view from {@code activity_news_sample.xml}.
   */
  @NonNull
  public final TextView tvCreate;

  /**
   * The {@code R.id.wangMinGuanZhu} view from {@code activity_news_sample.xml}.
   */
  @NonNull
  public final EditText wangMinGuanZhu;

  /**
   * The {@code R.id.yuQingBeiJing} view from {@code activity_news_sample.xml}.
   */
  @NonNull
  public final EditText yuQingBeiJing;

  /**
   * The {@code R.id.yuQingChuZhi} view from {@code activity_news_sample.xml}.
   */
  @NonNull
  public final EditText yuQingChuZhi;

  /**
   * Private and called only from bind after all fifteen lookups succeed, so no field is ever null;
   * each is final and assigned once.
   */
  private ActivityNewsSampleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fileList, @NonNull EditText inputUserName,
      @NonNull EditText jingYanZongJie, @NonNull LayoutTitleBinding lyTitle,
      @NonNull TextView materialType, @NonNull EditText meiTiGuanZhu,
      @NonNull EditText occurAddress, @NonNull EditText occurOrgan, @NonNull TextView occurTime,
      @NonNull EditText publicMedia, @NonNull EditText title, @NonNull TextView tvCreate,
      @NonNull EditText wangMinGuanZhu, @NonNull EditText yuQingBeiJing,
      @NonNull EditText yuQingChuZhi) {
    this.rootView = rootView;
    this.fileList = fileList;
    this.inputUserName = inputUserName;
    this.jingYanZongJie = jingYanZongJie;
    this.lyTitle = lyTitle;
    this.materialType = materialType;
    this.meiTiGuanZhu = meiTiGuanZhu;
    this.occurAddress = occurAddress;
    this.occurOrgan = occurOrgan;
    this.occurTime = occurTime;
    this.publicMedia = publicMedia;
    this.title = title;
    this.tvCreate = tvCreate;
    this.wangMinGuanZhu = wangMinGuanZhu;
    this.yuQingBeiJing = yuQingBeiJing;
    this.yuQingChuZhi = yuQingChuZhi;
  }

  /**
   * Returns the same LinearLayout instance bind was given, so it is the view to show or add to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the root then carries no
   * parent-derived layout parameters.
   */
  @NonNull
  public static ActivityNewsSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater itself never attaches; a non-null parent
    // only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_news_sample, parent, false);
    // If the flag is true, parent must be non-null or addView throws NullPointerException; the
    // root is attached before bind, so a later bind failure leaves it in place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a LinearLayout containing all fifteen ids; a missing id throws
   * NullPointerException, while a wrong class for a found view or for the root throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityNewsSampleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fileList;
      // Each lookup searches rootView and everything below it, and its result is cast to the
      // local's declared type.
      RecyclerView fileList = rootView.findViewById(id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.inputUserName;
      EditText inputUserName = rootView.findViewById(id);
      if (inputUserName == null) {
        break missingId;
      }

      id = R.id.jingYanZongJie;
      EditText jingYanZongJie = rootView.findViewById(id);
      if (jingYanZongJie == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      // The title include is looked up as a plain View and passed to LayoutTitleBinding.bind; an
      // exception from that call leaves this method unchanged.
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      id = R.id.materialType;
      TextView materialType = rootView.findViewById(id);
      if (materialType == null) {
        break missingId;
      }

      id = R.id.meiTiGuanZhu;
      EditText meiTiGuanZhu = rootView.findViewById(id);
      if (meiTiGuanZhu == null) {
        break missingId;
      }

      id = R.id.occurAddress;
      EditText occurAddress = rootView.findViewById(id);
      if (occurAddress == null) {
        break missingId;
      }

      id = R.id.occurOrgan;
      EditText occurOrgan = rootView.findViewById(id);
      if (occurOrgan == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported: if both occurTime and yuQingChuZhi
      // are absent, the loop of checks stops at occurTime and only that id is named.
      id = R.id.occurTime;
      TextView occurTime = rootView.findViewById(id);
      if (occurTime == null) {
        break missingId;
      }

      id = R.id.publicMedia;
      EditText publicMedia = rootView.findViewById(id);
      if (publicMedia == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.wangMinGuanZhu;
      EditText wangMinGuanZhu = rootView.findViewById(id);
      if (wangMinGuanZhu == null) {
        break missingId;
      }

      id = R.id.yuQingBeiJing;
      EditText yuQingBeiJing = rootView.findViewById(id);
      if (yuQingBeiJing == null) {
        break missingId;
      }

      id = R.id.yuQingChuZhi;
      EditText yuQingChuZhi = rootView.findViewById(id);
      if (yuQingChuZhi == null) {
        break missingId;
      }

      // Reached only when every one of the fifteen checks found its view.
      return new ActivityNewsSampleBinding((LinearLayout) rootView, fileList, inputUserName,
          jingYanZongJie, binding_lyTitle, materialType, meiTiGuanZhu, occurAddress, occurOrgan,
          occurTime, publicMedia, title, tvCreate, wangMinGuanZhu, yuQingBeiJing, yuQingChuZhi);
    }
    // id holds the value set just before the failing lookup, for example R.id.occurOrgan, which
    // becomes a name like <package>:id/occurOrgan after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
