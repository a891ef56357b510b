package come.ellisapps.zxing.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import come.ellisapps.zxing.R;

/**
 * fragment_capture's views: the camera preview, the viewfinder, the close and flash buttons, the
 * message and the bottom bar.
 */
public final class FragmentCaptureBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final SurfaceView previewView;
    @NonNull
    public final View viewfinderView;
    @NonNull
    public final ImageButton ibCaptureClose;
    @NonNull
    public final ImageButton ibCaptureFlash;
    @NonNull
    public final TextView tvCaptureMessage;
    @NonNull
    public final RelativeLayout rlEditContainer;

    private FragmentCaptureBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.previewView = rootView.findViewById(R.id.preview_view);
        this.viewfinderView = rootView.findViewById(R.id.viewfinder_view);
        this.ibCaptureClose = rootView.findViewById(R.id.ib_capture_close);
        this.ibCaptureFlash = rootView.findViewById(R.id.ib_capture_flash);
        this.tvCaptureMessage = rootView.findViewById(R.id.tv_capture_message);
        this.rlEditContainer = rootView.findViewById(R.id.rl_edit_container);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCaptureBinding bind(@NonNull View rootView) {
        return new FragmentCaptureBinding((FrameLayout) rootView);
    }
}
