/*
 * Gives typed access to the nine required views of the activity_login layout, whose root is a
 * RelativeLayout. The inflate overloads produce the tree and delegate to bind. bind resolves ids
 * in field order and builds the instance only when all nine are present. None of them are included
 * layouts, so no nested bindings are created, and every field is assigned once in the private
 * constructor.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return it without a cast at call sites.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etPWD;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivPasw;

  @NonNull
  public final LinearLayout llYanzhengma;

  @NonNull
  public final LinearLayout lyAccount;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvWay;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText etPWD, @NonNull EditText etUserName, @NonNull ImageView ivPasw,
      @NonNull LinearLayout llYanzhengma, @NonNull LinearLayout lyAccount,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.etPWD = etPWD;
    this.etUserName = etUserName;
    this.ivPasw = ivPasw;
    this.llYanzhengma = llYanzhengma;
    this.lyAccount = lyAccount;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the one addView below is the only attach; a supplied parent
    // still provides layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null, as the call is made on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etPWD;
      EditText etPWD = rootView.findViewById(id);
      if (etPWD == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ivPasw;
      ImageView ivPasw = rootView.findViewById(id);
      if (ivPasw == null) {
        break missingId;
      }

      // The layout id is ll_yanzhengma while the field is llYanzhengma, so renaming the id in the
      // layout means changing this line, not the field.
      id = R.id.ll_yanzhengma;
      LinearLayout llYanzhengma = rootView.findViewById(id);
      if (llYanzhengma == null) {
        break missingId;
      }

      id = R.id.lyAccount;
      LinearLayout lyAccount = rootView.findViewById(id);
      if (lyAccount == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvWay;
      TextView tvWay = rootView.findViewById(id);
      if (tvWay == null) {
        break missingId;
      }

      // The cast holds only for a tree whose root is a RelativeLayout; bind on any other view
      // fails here with ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, checkbox, etPWD, etUserName, ivPasw,
          llYanzhengma, lyAccount, tvGetCode, tvLogin, tvWay);
    }
    // getResourceName turns the numeric id left by the break into its full resource name for the
    // message. For example, a tree without tvLogin reports tvLogin, and tvWay is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
