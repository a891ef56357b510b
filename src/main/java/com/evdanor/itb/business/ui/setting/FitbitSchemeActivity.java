/*
 * Finds an installed browser that offers a Custom Tabs service and binds to it through
 * CustomTabsConnection, or shows a dialog when none is found. A later VIEW intent carrying a URI
 * is logged and posted as FitbitEvents on the default EventBus with the request code from the
 * launching intent, and the activity then finishes. Coming back to the activity after it was
 * stopped also finishes it.
 */
package com.evdanor.itb.business.ui.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.compose.foundation.lazy.layout.LambdaComparator;
import androidx.core.content.ContextCompat;

import app.dialogs.AlertDialogBuilder;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.eventbus.FitbitEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import customtabs.CustomTabsConnection;
import de.DeviceUtils;
import logging.Logger2;

public class FitbitSchemeActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Tablets follow the sensor (4), while other devices are held to portrait (1).
        setRequestedOrientation(DeviceUtils.isTablet(this) ? 4 : 1);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
        setContentView(R.layout.activity_fitbit);

        PackageManager pm = this.getPackageManager();
        // A bare http URI with the VIEW action and BROWSABLE category matches the activities that
        // can open web links, which is how browsers are found.
        Intent activityIntent = (new Intent()).setAction("android.intent.action.VIEW").addCategory("android.intent.category.BROWSABLE").setData(Uri.fromParts("http", "", null));
        List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
        ArrayList packagesSupportingCustomTabs = new ArrayList();

        for (ResolveInfo browser : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(browser.activityInfo.packageName);
            // A browser counts only if its package also resolves the Custom Tabs service action;
            // the list holds ResolveInfo entries, not package names.
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(browser);
            }
        }
        // With no match the activity stays open behind the dialog and binds nothing.
        if (packagesSupportingCustomTabs.size() == 0) {
            AlertDialogBuilder dialog = new AlertDialogBuilder(this);
            dialog.setTitle(com.evdanor.itb.common.R.string.settings_s_fitbit_connect_title);
            dialog.setMessage("You don't have a supported web browser installed");
            dialog.positiveText = "Ok";
            dialog.setPositiveTextColor(ContextCompat.getColor(this, com.evdanor.itb.common.R.color.calorie_command_1));
            dialog.show();
            return;
        }

        CustomTabsConnection connection = new CustomTabsConnection(this);
        Collections.sort(packagesSupportingCustomTabs, new LambdaComparator(13));
        // Only the first package after sorting is bound, so the comparator decides which browser
        // is used.
        String packageName = ((ResolveInfo) packagesSupportingCustomTabs.get(0)).activityInfo.packageName;
        CustomTabsClient.bindCustomTabsService(this, packageName, connection);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                Logger2.tag("DeepLink").log("onNewIntent: %s", new Object[]{uri.toString()});
                // getIntent() still returns the intent that started the activity, not the new one,
                // so requestCode is read from the launch intent and falls back to 0.
                EventBus.getDefault().post(new FitbitEvents(this.getIntent().getIntExtra("requestCode", 0), uri));
                this.finish();
            }

        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        this.finish();
    }
}
