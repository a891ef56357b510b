/*
 * A bottom-sheet dialog that loads a URL from its arguments into a WebView, with a progress bar.
 * initView finds the two views, and initClick reads the "load_url" argument, configures the
 * WebView and loads the page. onStart sizes the sheet to almost the full screen and expands it.
 * onResume and onPause pass through to the WebView, and JavaScript is switched off in onStop and
 * back on in onResume. A main-looper handler is cleared when the fragment detaches.
 */
package com.evdanor.itb.business.ui.onboarding;

import android.os.BaseBundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.base.BaseBottomDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qmuiteam.qmui.widget.QMUIProgressBar;


public class LearnMoreFragment extends BaseBottomDialogFragment {
    public QMUIProgressBar progressBar;
    public String url;
    public WebView webView;
    /**
     * The bottom-sheet callback and the message handler are each built around this fragment and
     * created with the instance.
     */
    public final DialogBottomSheetCallback bottomSheetCallback = new DialogBottomSheetCallback(this, 0);
    public final OnboardingMessageHandler handler = new OnboardingMessageHandler(this, Looper.getMainLooper());

    /**
     * Returns the base class's mBehavior, so helpers that hold a LearnMoreFragment can reach the
     * bottom-sheet behaviour.
     */
    public static BottomSheetBehavior getBottomSheetBehavior(LearnMoreFragment fragment) {
        return fragment.mBehavior;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_learn_more;
    }

    @Override
    public final void initClick() {
        // Without arguments, url keeps its previous value, which is null on first use.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            this.url = arguments.getString("load_url");
        }
        // Dereferences webView directly, so initView must have run first.
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(1);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Insecure http resources are never loaded into a secure page.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        this.webView.setWebChromeClient(new LearnMoreWebChromeClient(this));
        // Loading starts only after the chrome client is set, so progress callbacks from the start
        // of the load reach it.
        this.webView.loadUrl(this.url);
    }

    @Override
    public final void initView(View view) {
        this.progressBar = (QMUIProgressBar) $(view, R.id.pb_load_progress);
        this.webView = (WebView) $(view, R.id.wv_web_container);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.handler != null) {
            // Passing null drops every pending message and callback, so nothing queued runs
            // against a detached fragment.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.webView != null) {
            this.webView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.webView != null) {
            // JavaScript is re-enabled here because onStop turns it off.
            this.webView.getSettings().setJavaScriptEnabled(true);
        }
        if (this.webView != null) {
            this.webView.onResume();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        AppCompatDelegate delegate = dialog.getDelegate();
        // The sheet's container in the dialog is resized only if it is found.
        View findViewById = (FrameLayout) delegate.findViewById(R.id.design_bottom_sheet);
        if (findViewById != null) {
            ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
            CoordinatorLayout.LayoutParams layoutParams2 = (CoordinatorLayout.LayoutParams) layoutParams;
            int screenHeight = de.DeviceUtils.getScreenHeight(mContext);
            int topOffset = com.evdanor.itb.common.utils.DisplayUtils.dpToPx(50, mContext);
            // Height is the screen height minus 50 dp and the status bar. For example, on a 2000
            // px screen at 3x density with a 75 px status bar: 2000 − (150 + 75) = 1775 px. The
            // cast requires the container's params to be CoordinatorLayout params.
            layoutParams2.height = screenHeight - (topOffset + upload.CoreUtils.getStatusBarHeight(mContext));
            // Removed first, so repeated onStart calls leave exactly one copy of
            // bottomSheetCallback.
            mBehavior.removeBottomSheetCallback(bottomSheetCallback);
            if (bottomSheetCallback != null) {
                mBehavior.addBottomSheetCallback(bottomSheetCallback);
            }
            // Expanding at once shows the full height instead of a collapsed peek.
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.webView != null) {
            // JavaScript stays off while the dialog is not visible, and onResume restores it.
            this.webView.getSettings().setJavaScriptEnabled(false);
        }
    }
}
