/*
 * Binds the views of the activity_advance_col_doc_detail layout to typed final fields so callers
 * reach them without lookups. inflate creates the view tree and hands its root to bind. bind finds
 * each required view by id in a fixed order, wraps the included title view in its own
 * LayoutTitleBinding, and builds the instance through the private constructor. A missing view
 * aborts with a NullPointerException naming that id, so every field is set whenever an instance
 * exists.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class ActivityAdvanceColDocDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAdvanceData;

  @NonNull
  public final EditText etDepartmentName;

  @NonNull
  public final EditText etDepartmentOwner;

  @NonNull
  public final EditText etDepartmentPhone;

  @NonNull
  public final EditText etHonorName;

  @NonNull
  public final EditText etOperator;

  @NonNull
  public final EditText etOwnerIdnum;

  /**
   * Holds the binding of the included title layout, built in bind from the view with id lyTitle
   * rather than storing the raw View.
   */
  @NonNull
  public final LayoutTitleBinding lyTitle;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ImageView tvCountryArrow;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvHonorLevel;

  @NonNull
  public final TextView tvHornorGrade;

  @NonNull
  public final ImageView tvLevelArrow;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the arguments follow the fields' order.
   */
  private ActivityAdvanceColDocDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAdvanceData, @NonNull EditText etDepartmentName,
      @NonNull EditText etDepartmentOwner, @NonNull EditText etDepartmentPhone,
      @NonNull EditText etHonorName, @NonNull EditText etOperator, @NonNull EditText etOwnerIdnum,
      @NonNull LayoutTitleBinding lyTitle, @NonNull RecyclerView rvFiles, @NonNull TextView tv1,
      @NonNull ImageView tvCountryArrow, @NonNull TextView tvCreate,
      @NonNull TextView tvHonorLevel, @NonNull TextView tvHornorGrade,
      @NonNull ImageView tvLevelArrow) {
    this.rootView = rootView;
    this.etAdvanceData = etAdvanceData;
    this.etDepartmentName = etDepartmentName;
    this.etDepartmentOwner = etDepartmentOwner;
    this.etDepartmentPhone = etDepartmentPhone;
    this.etHonorName = etHonorName;
    this.etOperator = etOperator;
    this.etOwnerIdnum = etOwnerIdnum;
    this.lyTitle = lyTitle;
    this.rvFiles = rvFiles;
    this.tv1 = tv1;
    this.tvCountryArrow = tvCountryArrow;
    this.tvCreate = tvCreate;
    this.tvHonorLevel = tvHonorLevel;
    this.tvHornorGrade = tvHornorGrade;
    this.tvLevelArrow = tvLevelArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvanceColDocDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceColDocDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards when asked, so the
    // root passed to bind is the layout's own root and not the parent. Passing attachToParent true
    // with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_advance_col_doc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceColDocDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if et_operator is absent, the first six lookups succeed, and the break after the
    // seventh leaves id at R.id.et_operator.
    missingId: {
      id = R.id.et_advance_data;
      EditText etAdvanceData = rootView.findViewById(id);
      if (etAdvanceData == null) {
        break missingId;
      }

      id = R.id.et_department_name;
      EditText etDepartmentName = rootView.findViewById(id);
      if (etDepartmentName == null) {
        break missingId;
      }

      id = R.id.et_department_owner;
      EditText etDepartmentOwner = rootView.findViewById(id);
      if (etDepartmentOwner == null) {
        break missingId;
      }

      id = R.id.et_department_phone;
      EditText etDepartmentPhone = rootView.findViewById(id);
      if (etDepartmentPhone == null) {
        break missingId;
      }

      id = R.id.et_honor_name;
      EditText etHonorName = rootView.findViewById(id);
      if (etHonorName == null) {
        break missingId;
      }

      id = R.id.et_operator;
      EditText etOperator = rootView.findViewById(id);
      if (etOperator == null) {
        break missingId;
      }

      id = R.id.et_owner_idnum;
      EditText etOwnerIdnum = rootView.findViewById(id);
      if (etOwnerIdnum == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      // Looked up as a plain View, then converted to its binding once found.
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      // Wraps the title view in its own binding, which the lyTitle field stores in place of the
      // raw view.
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      id = R.id.rvFiles;
      RecyclerView rvFiles = rootView.findViewById(id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_country_arrow;
      ImageView tvCountryArrow = rootView.findViewById(id);
      if (tvCountryArrow == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_honor_level;
      TextView tvHonorLevel = rootView.findViewById(id);
      if (tvHonorLevel == null) {
        break missingId;
      }

      id = R.id.tv_hornor_grade;
      TextView tvHornorGrade = rootView.findViewById(id);
      if (tvHornorGrade == null) {
        break missingId;
      }

      id = R.id.tv_level_arrow;
      ImageView tvLevelArrow = rootView.findViewById(id);
      if (tvLevelArrow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed in is not a LinearLayout.
      return new ActivityAdvanceColDocDetailBinding((LinearLayout) rootView, etAdvanceData,
          etDepartmentName, etDepartmentOwner, etDepartmentPhone, etHonorName, etOperator,
          etOwnerIdnum, binding_lyTitle, rvFiles, tv1, tvCountryArrow, tvCreate, tvHonorLevel,
          tvHornorGrade, tvLevelArrow);
    }
    // Turns the numeric id into its resource name so the message names the view; in the example
    // above, the name ends in et_operator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
