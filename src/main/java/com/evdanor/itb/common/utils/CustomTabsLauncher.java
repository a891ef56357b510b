/*
 * Opens url in a Custom Tab when this object, acting as a CustomTabsServiceConnection, is
 * connected. The connect callback builds the intent with the calorie_command_1 toolbar color,
 * warms the browser and launches the URL from the stored context.
 */
package com.evdanor.itb.common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.core.content.res.ResourcesCompat;

import com.evdanor.itb.common.R;

public final class CustomTabsLauncher extends CustomTabsServiceConnection {
    public final String url;
    public final Context appContext;

    public CustomTabsLauncher(Context context, String url) {
        this.appContext = context;
        this.url = url;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ResourcesCompat.getColor(this.appContext.getResources(), R.color.calorie_command_1, null));
        CustomTabsIntent intent = builder.build();
        // Passes 0 as the flags argument of warmup; it runs before the launch on the same client.
        client.warmup(0L);
        intent.launchUrl(appContext, Uri.parse(url));
    }

    /**
     * Nothing is released here; all work happens in the connect callback.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
