/*
 * Binds the three text views of the adapter_meiti_resource_recom row layout to final fields.
 * inflate creates the layout and delegates to bind, and bind resolves each child by id before
 * constructing the binding around the LinearLayout root. A missing child makes bind throw, so no
 * binding is ever returned with a null field.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class AdapterMeitiResourceRecomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvResourceCount;

  @NonNull
  public final TextView tvResourceName;

  @NonNull
  public final TextView tvResourceOrder;

  private AdapterMeitiResourceRecomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvResourceCount, @NonNull TextView tvResourceName,
      @NonNull TextView tvResourceOrder) {
    this.rootView = rootView;
    this.tvResourceCount = tvResourceCount;
    this.tvResourceName = tvResourceName;
    this.tvResourceOrder = tvResourceOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMeitiResourceRecomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMeitiResourceRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent's layout parameters apply to the root, and
    // addView then attaches it only on request. A null parent combined with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.adapter_meiti_resource_recom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMeitiResourceRecomBinding bind(@NonNull View rootView) {
    int id;
    // The label shares its name with the String local below. That is legal because Java keeps
    // labels in a separate namespace, and breaking out skips the return.
    missingId: {
      id = R.id.tvResourceCount;
      TextView tvResourceCount = rootView.findViewById(id);
      if (tvResourceCount == null) {
        break missingId;
      }

      id = R.id.tvResourceName;
      TextView tvResourceName = rootView.findViewById(id);
      if (tvResourceName == null) {
        break missingId;
      }

      id = R.id.tvResourceOrder;
      TextView tvResourceOrder = rootView.findViewById(id);
      if (tvResourceOrder == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and it throws ClassCastException
      // otherwise.
      return new AdapterMeitiResourceRecomBinding((LinearLayout) rootView, tvResourceCount,
          tvResourceName, tvResourceOrder);
    }
    // Only the first missing id in lookup order (count, name, then order) reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
