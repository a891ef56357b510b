/*
 * Mirrors a WebView's loading progress onto a LearnMoreFragment's progress bar, logging each step.
 */
package com.evdanor.itb.business.ui.onboarding;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import logging.Logger2;

public final class LearnMoreWebChromeClient extends WebChromeClient {
    public final LearnMoreFragment fragment;

    public LearnMoreWebChromeClient(LearnMoreFragment learnMoreFragment) {
        this.fragment = learnMoreFragment;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        Logger2.log("progress = %s", i);
        LearnMoreFragment learnMoreFragment;
        // At 100 the bar is filled and, instead of changing visibility here, empty message 0 is
        // posted to the fragment's handler 200 ms later.
        if (i >= 100) {
            learnMoreFragment = this.fragment;
            learnMoreFragment.progressBar.setProgress(i);
            learnMoreFragment.handler.sendEmptyMessageDelayed(0, 200L);
        } else {
            learnMoreFragment = this.fragment;
            // Every partial step makes the bar visible again.
            learnMoreFragment.progressBar.setVisibility(View.VISIBLE);
            learnMoreFragment.progressBar.setProgress(i);
        }
    }
}
