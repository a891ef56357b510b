/*
 * Single-container host activity that shows one fragment, chosen by its class name in the
 * name_fragment extra. The static start methods build that intent for home, home with a deep link,
 * and the capture screen. onCreate adds the named fragment on first creation, onNewIntent replaces
 * it, and both pass the intent extras as the fragment's arguments; an empty name finishes the
 * activity. Every transaction and lookup uses the container id from t(). Back presses go first to
 * a navigation host on the primary-navigation chain, then to the fragment in the container, and
 * only then to AppUtils.logOutFragment.
 */
package com.evdanor.itb.common.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.evdanor.itb.common.R;
import com.evdanor.itb.common.entities.DeepLinkTO;
import com.evdanor.itb.common.listener.FragmentBreadcrumbLogger;
import com.evdanor.itb.common.utils.ChecklistPrefs;
import com.evdanor.itb.common.utils.ChecklistPrefsHolder;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

import app.profile.BackInterceptFragment;

import app.codeless.AppUtils;

import upload.CoreUtils;

import de.DeviceUtils;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class FragmentsActivity extends QMUIFragmentActivity {

    public static void startHome(FragmentActivity fragmentActivity) {
        if (fragmentActivity == null || fragmentActivity.isDestroyed()) return;

        ChecklistPrefs preferences = ChecklistPrefsHolder.defaultInstance;
        SharedPreferences.Editor editor = preferences.editor;
        // Sets inAppMsgVisible to true before opening home; apply writes the change
        // asynchronously.
        editor.putBoolean("inAppMsgVisible", true);
        editor.apply();
        Intent intent = new Intent(fragmentActivity, FragmentsActivity.class);
        intent.putExtra("name_fragment", "com.evdanor.itb.business.ui.home.HomeFragment");
        fragmentActivity.startActivity(intent);
    }

    public static void startHomeWithDeepLink(FragmentActivity fragmentActivity, DeepLinkTO deepLink) {
        if (fragmentActivity == null || fragmentActivity.isDestroyed()) return;

        ChecklistPrefs preferences = ChecklistPrefsHolder.defaultInstance;
        SharedPreferences.Editor editor = preferences.editor;
        editor.putBoolean("inAppMsgVisible", true);
        editor.apply();
        Intent intent = new Intent(fragmentActivity, FragmentsActivity.class);
        // A null deep link adds no deep_link extra, so the home fragment receives only the other
        // extras.
        if (deepLink != null) {
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("deep_link", deepLink);
            intent.putExtras(mBundle);
        }

        intent.putExtra("name_fragment", "com.evdanor.itb.business.ui.home.HomeFragment");
        fragmentActivity.startActivity(intent);
    }

    public static void startCapture(FragmentActivity fragmentActivity, DateTime selectedDate,
                                    String source) {
        if (fragmentActivity == null || fragmentActivity.isDestroyed()) return;

        Intent intent = new Intent(fragmentActivity, FragmentsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("selected_date", selectedDate);
        intent.putExtras(bundle);
        intent.putExtra("name_fragment", "come.ellisapps.zxing.ui.CaptureFragment");
        // false makes onCreate lock the capture screen to portrait, even on tablets.
        intent.putExtra("need_orientation", false);
        intent.putExtra("source", source);
        fragmentActivity.startActivity(intent);
    }

    public static final int FLAG_NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sensor rotation is used only when the intent allows it (true by default) and the device
        // is a tablet; for example, need_orientation true on a phone still gives portrait.
        boolean needOrientation = getIntent().getBooleanExtra("need_orientation", true);
        boolean isDeviceTablet = DeviceUtils.isTablet(this);
        setRequestedOrientation(needOrientation && isDeviceTablet ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);

        CoreUtils.setTransparentStatusBar(this);
        CoreUtils.setTransparentNavigationBar(this);

        // Runs only on first creation; after a recreation the fragment manager restores the
        // fragment already in the container.
        if (savedInstanceState == null) {
            String fragmentNameToUse = getIntent().getStringExtra("name_fragment");
            Fragment fragment = null;
            if (!TextUtils.isEmpty(fragmentNameToUse)) {
                fragment = Fragment.instantiate(this,
                        fragmentNameToUse);
            }
            if (fragment != null) {
                // All extras, including name_fragment and need_orientation, become the fragment's
                // arguments.
                if (getIntent().getExtras() != null) {
                    fragment.setArguments(getIntent().getExtras());
                }
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(t(),
                                fragment,
                                fragment.getClass().getSimpleName())
                        // Primary, so back reaches a navigation host nested in it (the invite tab's graph).
                        .setPrimaryNavigationFragment(fragment)
                        .addToBackStack(fragment.getClass().getSimpleName())
                        .commit();
            } else {
                //string is incorrect, we cannot proceed further
                finish();
            }
        }
    }

    @Override
    public final Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Pins the font scale to 1, so the system font size setting does not resize text here; the
        // configuration is written back only when it differs.
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, displayMetrics); //这里也可以用createConfigurationContext方法
        }
        return resources;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears every sticky event on the default EventBus, not only the ones this activity
        // posted.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to whichever fragment is currently in the container.
        getSupportFragmentManager().findFragmentById(t())
                .onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String fragmentNameToUse = intent.getStringExtra("name_fragment");
        Fragment fragment = null;
        if (!TextUtils.isEmpty(fragmentNameToUse)) {
            fragment = Fragment.instantiate(this,
                    fragmentNameToUse);
        }
        if (fragment != null) {
            if (intent.getExtras() != null) {
                fragment.setArguments(intent.getExtras());
            }
            // Replaces the current fragment and records it on the back stack;
            // commitAllowingStateLoss lets this run after state has been saved, and the
            // transaction is then lost if that state is restored.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(t(),
                            fragment,
                            fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        } else {
            //string is incorrect, we cannot proceed further
            finish();
        }
    }

    @Override
    public final int t() {
        return R.id.activity_container;
    }

    @Override
    public final Fragment m() {
        Fragment fragment =  getSupportFragmentManager().findFragmentById(t());
        // Null when the container is empty or holds a fragment that is not a QMUIFragment.
        return fragment instanceof QMUIFragment ? (QMUIFragment) fragment : null;
    }

    private FragmentBreadcrumbLogger fLogger;

    @Override
    public final void onStart() {
        super.onStart();
        // Registered once per activity instance; passing true also reports fragments nested in
        // child managers.
        if (fLogger == null) {
            fLogger = new FragmentBreadcrumbLogger();
            getSupportFragmentManager().registerFragmentLifecycleCallbacks(fLogger,true);
        }
    }

    @Override
    public final void onBackPressed() {
        // A navigation host on the primary navigation fragments' chain (the invite tab's graph) goes back within its graph.
        for (Fragment f = getSupportFragmentManager().getPrimaryNavigationFragment(); f != null; f = f.getChildFragmentManager().getPrimaryNavigationFragment()) {
            if (f instanceof NavHostFragment && ((NavHostFragment) f).getNavController().popBackStack()) return;
        }
        // A BackInterceptFragment that returns false from onBackPressed2 ends back handling here.
        if(getSupportFragmentManager().findFragmentById(t()) instanceof BackInterceptFragment){
            BackInterceptFragment fragment = (BackInterceptFragment)getSupportFragmentManager().findFragmentById(t());
            if (fragment != null && !fragment.onBackPressed2()) {
                return;
            }
        }
        Fragment fragment =  getSupportFragmentManager().findFragmentById(t());
        if (fragment != null) {
            // A CoreFragment that returns true from onBackPressed5 has handled back itself.
            if (fragment instanceof CoreFragment
                    && (((CoreFragment) fragment).onBackPressed5())) {
                return;
            }

            AppUtils.logOutFragment(fragment);
        } else {
            // An empty container leaves nothing to pop, so the activity closes.
            finish();
        }
    }
}
