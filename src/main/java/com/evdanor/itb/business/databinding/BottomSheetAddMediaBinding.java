package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evdanor.itb.business.R;

/**
 * View binding of bottom_sheet_add_media: the add-media sheet's camera, gallery and
 * before-and-after buttons.
 */
public final class BottomSheetAddMediaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnTakePhotoVideo;

  @NonNull
  public final Button btnSelectFromGallery;

  @NonNull
  public final Button btnBeforeAndAfter;

  private BottomSheetAddMediaBinding(@NonNull LinearLayout rootView, @NonNull Button btnTakePhotoVideo,
      @NonNull Button btnSelectFromGallery, @NonNull Button btnBeforeAndAfter) {
    this.rootView = rootView;
    this.btnTakePhotoVideo = btnTakePhotoVideo;
    this.btnSelectFromGallery = btnSelectFromGallery;
    this.btnBeforeAndAfter = btnBeforeAndAfter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_take_photo_video;
      Button btnTakePhotoVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhotoVideo == null) {
        break missingId;
      }

      id = R.id.btn_select_from_gallery;
      Button btnSelectFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFromGallery == null) {
        break missingId;
      }

      id = R.id.btn_before_and_after;
      Button btnBeforeAndAfter = ViewBindings.findChildViewById(rootView, id);
      if (btnBeforeAndAfter == null) {
        break missingId;
      }

      return new BottomSheetAddMediaBinding((LinearLayout) rootView, btnTakePhotoVideo, btnSelectFromGallery,
          btnBeforeAndAfter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
