package com.selrovan.tracker.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * fragment_sue_port_sheet's views: the toolbar, the chat's web view and the progress bar over it.
 */
public final class FragmentSuePortSheetBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webview;
    @NonNull
    public final ProgressBar progressBar;

    public FragmentSuePortSheetBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
            @NonNull WebView webview, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webview = webview;
        this.progressBar = progressBar;
    }

    @NonNull
    public static FragmentSuePortSheetBinding bind(@NonNull View rootView) {
        return new FragmentSuePortSheetBinding((FrameLayout) rootView,
                rootView.findViewById(com.selrovan.tracker.R.id.toolbar),
                rootView.findViewById(com.selrovan.tracker.R.id.webview),
                rootView.findViewById(com.selrovan.tracker.R.id.progress_bar));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
