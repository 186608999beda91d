/*
 * Maps the activity_wenyi_wenhua_document layout, a form of EditTexts, TextViews, a RecyclerView
 * and the included title layout, to thirteen typed fields. inflate produces the view tree and
 * delegates to bind. bind searches the tree for each id in the order of the field list, wraps the
 * title include in LayoutTitleBinding, and constructs the binding only when all thirteen were
 * found. A missing view aborts with a NullPointerException carrying that view's resource name. Any
 * code that reads these fields can therefore rely on them being non-null.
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

public final class ActivityWenyiWenhuaDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText authorName;

  @NonNull
  public final TextView dangci;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etZuoName;

  @NonNull
  public final EditText etZuoPeople;

  @NonNull
  public final TextView huojiang;

  @NonNull
  public final EditText inputUserName;

  @NonNull
  public final LayoutTitleBinding lyTitle;

  @NonNull
  public final RecyclerView shangchuanziliao;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView zuoping;

  @NonNull
  public final EditText zuopingJian;

  @NonNull
  public final TextView zuopingType;

  /**
   * Argument order must match this parameter list. Because many parameters share a type (six
   * TextViews, six EditTexts), a swapped pair still compiles and would bind the wrong widgets to
   * fields.
   */
  private ActivityWenyiWenhuaDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText authorName, @NonNull TextView dangci, @NonNull EditText etPhone,
      @NonNull EditText etZuoName, @NonNull EditText etZuoPeople, @NonNull TextView huojiang,
      @NonNull EditText inputUserName, @NonNull LayoutTitleBinding lyTitle,
      @NonNull RecyclerView shangchuanziliao, @NonNull TextView tvCreate, @NonNull TextView zuoping,
      @NonNull EditText zuopingJian, @NonNull TextView zuopingType) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.dangci = dangci;
    this.etPhone = etPhone;
    this.etZuoName = etZuoName;
    this.etZuoPeople = etZuoPeople;
    this.huojiang = huojiang;
    this.inputUserName = inputUserName;
    this.lyTitle = lyTitle;
    this.shangchuanziliao = shangchuanziliao;
    this.tvCreate = tvCreate;
    this.zuoping = zuoping;
    this.zuopingJian = zuopingJian;
    this.zuopingType = zuopingType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWenyiWenhuaDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWenyiWenhuaDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the call returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_wenyi_wenhua_document, parent, false);
    // Attachment happens only after inflation; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWenyiWenhuaDocumentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block is the only path to the throw below; a successful run
    // returns from inside it.
    missingId: {
      // Lookups run alphabetically by id name, so with authorName and etPhone both missing, only
      // authorName is reported.
      id = R.id.authorName;
      EditText authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.dangci;
      TextView dangci = rootView.findViewById(id);
      if (dangci == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etZuoName;
      EditText etZuoName = rootView.findViewById(id);
      if (etZuoName == null) {
        break missingId;
      }

      id = R.id.etZuoPeople;
      EditText etZuoPeople = rootView.findViewById(id);
      if (etZuoPeople == null) {
        break missingId;
      }

      id = R.id.huojiang;
      TextView huojiang = rootView.findViewById(id);
      if (huojiang == null) {
        break missingId;
      }

      id = R.id.inputUserName;
      EditText inputUserName = rootView.findViewById(id);
      if (inputUserName == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      // Found as a plain View because only its root is needed here; LayoutTitleBinding.bind
      // resolves the include's inner views next.
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates immediately, before shangchuanziliao and the
      // later views are looked up.
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      id = R.id.shangchuanziliao;
      RecyclerView shangchuanziliao = rootView.findViewById(id);
      if (shangchuanziliao == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.zuoping;
      TextView zuoping = rootView.findViewById(id);
      if (zuoping == null) {
        break missingId;
      }

      id = R.id.zuopingJian;
      EditText zuopingJian = rootView.findViewById(id);
      if (zuopingJian == null) {
        break missingId;
      }

      id = R.id.zuopingType;
      TextView zuopingType = rootView.findViewById(id);
      if (zuopingType == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's top-level
      // view is of another type.
      return new ActivityWenyiWenhuaDocumentBinding((LinearLayout) rootView, authorName, dangci,
          etPhone, etZuoName, etZuoPeople, huojiang, inputUserName, binding_lyTitle,
          shangchuanziliao, tvCreate, zuoping, zuopingJian, zuopingType);
    }
    // id holds the id whose lookup just failed. For example, if zuopingType is the only absent
    // view, every earlier assignment is overwritten and the message names zuopingType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
