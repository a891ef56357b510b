/*
 * Receives the broadcast sent after the user picks a target in a share chooser. It resolves the
 * chosen app's label and reports the share to ShareTracker according to the "type" extra: either a
 * post share with post and group details, or a contact invite. The "source" extra is passed along
 * in both cases.
 */
package com.evdanor.itb.common.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import analytics.ShareTracker;

/**
 * Get more information from the share intent
 */
public class TrackShareReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // EXTRA_CHOSEN_COMPONENT is only delivered from API 22 (Lollipop MR1) on, so older devices
        // and intents without extras are ignored.
        if (intent == null
                || intent.getExtras() == null
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }
        ComponentName clickedComponent = (ComponentName) intent.getExtras().get(Intent.EXTRA_CHOSEN_COMPONENT);
        final PackageManager packageManager = context.getPackageManager();
        // The label stays empty if the chosen component is missing or its package cannot be
        // resolved, because the exception below is swallowed and tracking still goes ahead.
        String appLabel = "";
        try {
            appLabel = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(clickedComponent.getPackageName(), PackageManager.GET_META_DATA));
        } catch (final Exception ignored) {
        }
        String type = intent.getExtras().getString("type", "");
        String source = intent.getExtras().getString("source", "");

        // Any type other than these two values is dropped without tracking.
        if ("Share Post".equals(type)) {
            String postId = intent.getExtras().getString("postId", "");
            String groupId = intent.getExtras().getString("groupId", "");
            String groupName = intent.getExtras().getString("groupName", "");
            ShareTracker.trackSharePost(postId, groupId, groupName, source, appLabel);
        } else if ("Invite Contact".equals(type)) {
            ShareTracker.trackInviteContact(source, "", appLabel);
        }
    }
}
