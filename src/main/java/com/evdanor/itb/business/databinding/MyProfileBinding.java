package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.widget.ExpandableLayout;

/**
 * Base binding of the profile editing screen, written from MyProfileBindingImpl: it holds the views
 * that the Impl hands over, in the Impl's order. The layout tracks no observable fields.
 */
public abstract class MyProfileBinding extends ViewDataBinding {
  @NonNull public final EditText etAbout;
  @NonNull public final EditText etEmail;
  @NonNull public final EditText etName;
  @NonNull public final EditText etUsername;
  @NonNull public final ToolbarTransparentInsetsBinding included;
  @NonNull public final ImageView ivAvatar;
  @NonNull public final ImageView ivTakePhoto;
  @NonNull public final LinearLayout layoutAbout;
  @NonNull public final ExpandableLayout layoutBirthday;
  @NonNull public final LinearLayout layoutEmail;
  @NonNull public final ExpandableLayout layoutGender;
  @NonNull public final ExpandableLayout layoutHeight;
  @NonNull public final LinearLayout layoutName;
  @NonNull public final LinearLayout layoutRoot;
  @NonNull public final LinearLayout layoutUsername;
  @NonNull public final ScrollView scrollView;
  @NonNull public final SwitchCompat swShowProgress;
  @NonNull public final TextView tvAdvanced;
  @NonNull public final TextView tvEmpty;
  @NonNull public final TextView tvErrorAbout;
  @NonNull public final TextView tvErrorEmail;
  @NonNull public final TextView tvErrorName;
  @NonNull public final TextView tvErrorUsername;
  @NonNull public final TextView tvLogOut;
  @NonNull public final TextView tvUsername;

  protected MyProfileBinding(DataBindingComponent bindingComponent, View root, EditText etAbout,
      EditText etEmail, EditText etName, EditText etUsername, ToolbarTransparentInsetsBinding included,
      ImageView ivAvatar, ImageView ivTakePhoto, LinearLayout layoutAbout, ExpandableLayout layoutBirthday,
      LinearLayout layoutEmail, ExpandableLayout layoutGender, ExpandableLayout layoutHeight,
      LinearLayout layoutName, LinearLayout layoutRoot, LinearLayout layoutUsername,
      ScrollView scrollView, SwitchCompat swShowProgress, TextView tvAdvanced, TextView tvEmpty,
      TextView tvErrorAbout, TextView tvErrorEmail, TextView tvErrorName, TextView tvErrorUsername,
      TextView tvLogOut, TextView tvUsername) {
    super(bindingComponent, root, 0);
    this.etAbout = etAbout;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etUsername = etUsername;
    this.included = included;
    this.ivAvatar = ivAvatar;
    this.ivTakePhoto = ivTakePhoto;
    this.layoutAbout = layoutAbout;
    this.layoutBirthday = layoutBirthday;
    this.layoutEmail = layoutEmail;
    this.layoutGender = layoutGender;
    this.layoutHeight = layoutHeight;
    this.layoutName = layoutName;
    this.layoutRoot = layoutRoot;
    this.layoutUsername = layoutUsername;
    this.scrollView = scrollView;
    this.swShowProgress = swShowProgress;
    this.tvAdvanced = tvAdvanced;
    this.tvEmpty = tvEmpty;
    this.tvErrorAbout = tvErrorAbout;
    this.tvErrorEmail = tvErrorEmail;
    this.tvErrorName = tvErrorName;
    this.tvErrorUsername = tvErrorUsername;
    this.tvLogOut = tvLogOut;
    this.tvUsername = tvUsername;
  }
}
