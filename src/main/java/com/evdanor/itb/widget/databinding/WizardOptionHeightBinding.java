/*
 * Binds a unit selector and four wheel pickers, all inflated directly into a caller-supplied
 * parent. The selector is a radio group with three buttons; the wheels form main and decimal
 * parts, each with its own unit wheel. inflate attaches the layout to parent and then binds parent
 * itself, so the binding's root is that parent rather than a new view. bind requires all eight ids
 * under the root and throws on the first missing one.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.wheel.WheelRecyclerView;

public final class WizardOptionHeightBinding implements ViewBinding {
  /**
   * The root is whatever view bind received, typed as plain View. No cast is needed, and any
   * container holding the eight views works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton rbHeightInches;

  @NonNull
  public final RadioButton rbHeightKilograms;

  @NonNull
  public final RadioButton rbHeightPounds;

  /**
   * Unlike in the gender binding, this group is found by its own id beneath the root, so it is a
   * descendant of the root rather than the root itself.
   */
  @NonNull
  public final RadioGroup rgHeightType;

  @NonNull
  public final WheelRecyclerView wrvHeightDecimal;

  @NonNull
  public final WheelRecyclerView wrvHeightDecimalUnit;

  @NonNull
  public final WheelRecyclerView wrvHeightMain;

  @NonNull
  public final WheelRecyclerView wrvHeightMainUnit;

  private WizardOptionHeightBinding(@NonNull View rootView, @NonNull RadioButton rbHeightInches,
      @NonNull RadioButton rbHeightKilograms, @NonNull RadioButton rbHeightPounds,
      @NonNull RadioGroup rgHeightType, @NonNull WheelRecyclerView wrvHeightDecimal,
      @NonNull WheelRecyclerView wrvHeightDecimalUnit, @NonNull WheelRecyclerView wrvHeightMain,
      @NonNull WheelRecyclerView wrvHeightMainUnit) {
    this.rootView = rootView;
    this.rbHeightInches = rbHeightInches;
    this.rbHeightKilograms = rbHeightKilograms;
    this.rbHeightPounds = rbHeightPounds;
    this.rgHeightType = rgHeightType;
    this.wrvHeightDecimal = wrvHeightDecimal;
    this.wrvHeightDecimalUnit = wrvHeightDecimalUnit;
    this.wrvHeightMain = wrvHeightMain;
    this.wrvHeightMainUnit = wrvHeightMainUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardOptionHeightBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views go straight into it and it then becomes the
    // root. The check fails fast at runtime even though the annotation already marks it non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent, so
    // binding parent covers the newly added views.
    inflater.inflate(R.layout.wizard_option_height, parent);
    return bind(parent);
  }

  @NonNull
  public static WizardOptionHeightBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Checks run in this order: inches, kilograms, pounds, the type group, then the decimal,
    // decimal unit, main and main unit wheels. For example, if the group and every wheel are
    // missing, only rg_height_type is reported.
    missingId: {
      id = R.id.rb_height_inches;
      RadioButton rbHeightInches = ViewBindings.findChildViewById(rootView, id);
      if (rbHeightInches == null) {
        break missingId;
      }

      id = R.id.rb_height_kilograms;
      RadioButton rbHeightKilograms = ViewBindings.findChildViewById(rootView, id);
      if (rbHeightKilograms == null) {
        break missingId;
      }

      id = R.id.rb_height_pounds;
      RadioButton rbHeightPounds = ViewBindings.findChildViewById(rootView, id);
      if (rbHeightPounds == null) {
        break missingId;
      }

      id = R.id.rg_height_type;
      RadioGroup rgHeightType = ViewBindings.findChildViewById(rootView, id);
      if (rgHeightType == null) {
        break missingId;
      }

      id = R.id.wrv_height_decimal;
      WheelRecyclerView wrvHeightDecimal = ViewBindings.findChildViewById(rootView, id);
      if (wrvHeightDecimal == null) {
        break missingId;
      }

      id = R.id.wrv_height_decimal_unit;
      WheelRecyclerView wrvHeightDecimalUnit = ViewBindings.findChildViewById(rootView, id);
      if (wrvHeightDecimalUnit == null) {
        break missingId;
      }

      id = R.id.wrv_height_main;
      WheelRecyclerView wrvHeightMain = ViewBindings.findChildViewById(rootView, id);
      if (wrvHeightMain == null) {
        break missingId;
      }

      id = R.id.wrv_height_main_unit;
      WheelRecyclerView wrvHeightMainUnit = ViewBindings.findChildViewById(rootView, id);
      if (wrvHeightMainUnit == null) {
        break missingId;
      }

      // No cast is applied, so bind accepts any view type as root once all eight children are
      // found.
      return new WizardOptionHeightBinding(rootView, rbHeightInches, rbHeightKilograms,
          rbHeightPounds, rgHeightType, wrvHeightDecimal, wrvHeightDecimalUnit, wrvHeightMain,
          wrvHeightMainUnit);
    }
    // getResourceName converts the failing numeric id into its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
