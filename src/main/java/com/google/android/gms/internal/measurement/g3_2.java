package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdanor.itb.common.entities.ShareEntity;
import com.evdanor.itb.common.utils.ShareHelper;

/**
 * The app's callbacks by kind (its own code under a library package name). Kind 17: the share
 * panel's pick, sent to the chosen app from the fragment that opened the panel and tracked with
 * that caller's bundle when it gave one.
 */
public final class g3_2 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public g3_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public void onShareTarget(ActivityInfo info, ShareEntity entity) {
        if (kind != 17) {
            throw new IllegalStateException("No share callback of kind " + kind);
        }
        Context context = ((Fragment) target).requireContext();
        ShareHelper.INSTANCE.startShareIntent(context, info, orEmpty(entity.shareSubject),
                orEmpty(entity.shareContent), orEmpty(entity.shareUrl), entity.shareUri);
        if (extra != null) {
            ShareHelper.INSTANCE.trackShareEvent(context, info, (Bundle) extra);
        }
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }
}
