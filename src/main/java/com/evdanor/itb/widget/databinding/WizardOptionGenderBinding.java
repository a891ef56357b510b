/*
 * Binds four gender radio buttons whose root view is itself the RadioGroup. Creation follows the
 * usual inflate-then-bind path. bind looks up the four buttons by id but takes the group directly
 * from the root, so getRoot and rgGenderParent return the same object.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

public final class WizardOptionGenderBinding implements ViewBinding {
  /**
   * rootView and rgGenderParent are both set from the same cast of the bound view, so they are
   * always identical.
   */
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rbGenderFemale;

  @NonNull
  public final RadioButton rbGenderFemaleFullTime;

  @NonNull
  public final RadioButton rbGenderFemalePartTime;

  @NonNull
  public final RadioButton rbGenderMale;

  @NonNull
  public final RadioGroup rgGenderParent;

  private WizardOptionGenderBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton rbGenderFemale, @NonNull RadioButton rbGenderFemaleFullTime,
      @NonNull RadioButton rbGenderFemalePartTime, @NonNull RadioButton rbGenderMale,
      @NonNull RadioGroup rgGenderParent) {
    this.rootView = rootView;
    this.rbGenderFemale = rbGenderFemale;
    this.rbGenderFemaleFullTime = rbGenderFemaleFullTime;
    this.rbGenderFemalePartTime = rbGenderFemalePartTime;
    this.rbGenderMale = rbGenderMale;
    this.rgGenderParent = rgGenderParent;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardOptionGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardOptionGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wizard_option_gender, parent, false);
    // Attachment happens here rather than in the inflater, so parent must be non-null when
    // attachToParent is true. With false and a non-null parent, the root only takes layout params
    // from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardOptionGenderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Buttons are looked up in field order: female, female full time, female part time, male. The
    // first absent one ends the block and is the id reported.
    missingId: {
      id = R.id.rb_gender_female;
      RadioButton rbGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbGenderFemale == null) {
        break missingId;
      }

      id = R.id.rb_gender_female_full_time;
      RadioButton rbGenderFemaleFullTime = ViewBindings.findChildViewById(rootView, id);
      if (rbGenderFemaleFullTime == null) {
        break missingId;
      }

      id = R.id.rb_gender_female_part_time;
      RadioButton rbGenderFemalePartTime = ViewBindings.findChildViewById(rootView, id);
      if (rbGenderFemalePartTime == null) {
        break missingId;
      }

      id = R.id.rb_gender_male;
      RadioButton rbGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (rbGenderMale == null) {
        break missingId;
      }

      // The group is not searched by id because the root view itself is the group. This cast
      // throws ClassCastException if bind receives any other view type.
      RadioGroup rgGenderParent = (RadioGroup) rootView;

      return new WizardOptionGenderBinding((RadioGroup) rootView, rbGenderFemale,
          rbGenderFemaleFullTime, rbGenderFemalePartTime, rbGenderMale, rgGenderParent);
    }
    // Only the four button ids can reach this point, because the group needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
