package com.evdanor.itb.business.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.server.StubServer;

/**
 * Starts the program in Robolectric: the Application named by the manifest, then its launcher
 * activity, following each started activity to the screen reached. Writes that screen to
 * target/screen.png and prints its class; a new user reaches the landing screen. The app's server
 * stand-in (stubs.server.StubServer) runs on loopback, and api.base.url points the client at it.
 * Run: mvn -B -o test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    // The app's server stand-in on loopback, and the setting that points the client at it.
    private static final StubServer SERVER = new StubServer();

    static {
        try {
            SERVER.start(0);
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("api.base.url", SERVER.baseUrl());
    }

    @Test
    public void newUserReachesLanding() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Activity screen = follow(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals("com.evdanor.itb.business.ui.onboarding.LandingFragment", show(screen));
    }

    /**
     * The start's logged-in form: an account made on the server stand-in, logged in through the app's own landing
     * and log-in screens, followed to the screen reached (the home screen).
     * Run: mvn -B -o test -Dtest=StartProgram#loggedInUserReachesHome
     */
    @Test
    public void loggedInUserReachesHome() throws Exception {
        com.evdanor.itb.common.db.entities.User account = com.evdanor.itb.common.db.entities.User.createUserV2(2);
        account.email = "start@example.com";
        account.password = "start-pw";
        account.birthDate = new org.joda.time.DateTime(1990, 5, 17, 0, 0);
        account.startWeightLbs = 190.0;
        com.google.gson.Gson gson = new com.google.gson.GsonBuilder()
                .registerTypeAdapter(org.joda.time.DateTime.class, new app.adapters.DateTimeAdapter()).create();
        SERVER.store().createAccount(gson.toJsonTree(account).getAsJsonObject());
        Application app = ApplicationProvider.getApplicationContext();
        Activity landing = follow(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        FragmentActivity host = (FragmentActivity) landing;
        host.getSupportFragmentManager().findFragmentById(com.evdanor.itb.common.R.id.activity_container)
                .requireView().findViewById(com.evdanor.itb.business.R.id.landing_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View login = host.getSupportFragmentManager().findFragmentById(com.evdanor.itb.common.R.id.activity_container).requireView();
        com.evdanor.itb.business.databinding.FragmentLoginBinding binding =
                com.evdanor.itb.business.databinding.FragmentLoginBinding.bind(login);
        binding.etEmail.setText("start@example.com");
        binding.edtPassword.setText("start-pw");
        binding.btnLogin.performClick();
        long end = System.currentTimeMillis() + 20_000;
        while (shadowOf(landing).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Activity home = follow(app, shadowOf(landing).getNextStartedActivity());
        testing.QuickTipSkipKt.skipQuickTip((FragmentActivity) home);
        // The app's settings outlive this test's Application (a static holder): log the user out for the next tests.
        com.evdanor.itb.common.utils.ChecklistPrefsHolder.defaultInstance.clear();
        assertEquals("com.evdanor.itb.business.ui.home.HomeFragment", show(home));
        // The home screen opens on its tracker tab.
        Fragment homeScreen = ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(com.evdanor.itb.common.R.id.activity_container);
        assertEquals(com.evdanor.itb.business.ui.home.HomeTrackerScrollFragment.class,
                homeScreen.getChildFragmentManager().findFragmentByTag("FRAGMENT_HOME").getClass());
    }

    /** Launches each started activity in turn from this intent; gives the last one, the screen reached. */
    private static Activity follow(Application app, Intent intent) throws Exception {
        Activity screen = null;
        while (intent != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = shadowOf(app).getNextStartedActivity();
        }
        return screen;
    }

    /** Writes the screen to target/screen.png, prints its class and gives the class of the fragment it shows. */
    private static String show(Activity screen) throws Exception {
        Fragment fragment = ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(com.evdanor.itb.common.R.id.activity_container);
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + screen.getClass().getName()
                + (fragment != null ? " / " + fragment.getClass().getName() : "") + " -> " + png.getAbsolutePath());
        return fragment == null ? null : fragment.getClass().getName();
    }
}
