/*
 * Turns fragment lifecycle callbacks into Bugsnag navigation breadcrumbs, so an error report
 * carries the recent fragment history. Each override first runs the base
 * FragmentLifecycleCallbacks method. It then hands the fragment and the callback's own name to
 * logFragmentEvent, which names the breadcrumb after the fragment's class and stores the callback
 * name as metadata. Nothing is logged until an instance is registered with a FragmentManager, and
 * only fragments that manager reports are covered.
 */
package com.evdanor.itb.common.listener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;

import java.util.HashMap;

public class FragmentBreadcrumbLogger extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Builds one breadcrumb whose message is the fragment's canonical class name, which Java gives
     * as null for anonymous or local classes. The metadata holds one entry,
     * FragmentLifecycleCallback mapped to str. Example: a resumed fragment of class
     * a.b.HomeFragment gives message a.b.HomeFragment with FragmentLifecycleCallback =
     * onFragmentResumed.
     */
    public static void logFragmentEvent(Fragment fragment, String str) {
        String canonicalName = fragment.getClass().getCanonicalName();
        // A fresh map per call, so no two breadcrumbs share a metadata map.
        HashMap hashMap = new HashMap();
        hashMap.put("FragmentLifecycleCallback", str);
        // Goes through the shared Bugsnag client, so Bugsnag has to be started before the first
        // fragment callback arrives.
        Bugsnag.getClient().leaveBreadcrumb(canonicalName, hashMap, BreadcrumbType.NAVIGATION);
    }

    /**
     * Every override has the same shape: super first, then a breadcrumb. Keep each string literal
     * equal to its method name so the trail shows the callback that actually fired.
     */
    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentActivityCreated(fm, f, savedInstanceState);
        logFragmentEvent(f, "onFragmentActivityCreated");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentAttached(fm, f, context);
        logFragmentEvent(f, "onFragmentAttached");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentCreated(fm, f, savedInstanceState);
        logFragmentEvent(f, "onFragmentCreated");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentDestroyed(fm, f);
        logFragmentEvent(f, "onFragmentDestroyed");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentDetached(FragmentManager fm, Fragment f) {
        super.onFragmentDetached(fm, f);
        logFragmentEvent(f, "onFragmentDetached");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentPaused(FragmentManager fm, Fragment f) {
        super.onFragmentPaused(fm, f);
        logFragmentEvent(f, "onFragmentPaused");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentResumed(FragmentManager fm, Fragment f) {
        super.onFragmentResumed(fm, f);
        logFragmentEvent(f, "onFragmentResumed");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        super.onFragmentSaveInstanceState(fm, f, outState);
        logFragmentEvent(f, "onFragmentSaveInstanceState");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentStarted(FragmentManager fm, Fragment f) {
        super.onFragmentStarted(fm, f);
        logFragmentEvent(f, "onFragmentStarted");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentStopped(FragmentManager fm, Fragment f) {
        super.onFragmentStopped(fm, f);
        logFragmentEvent(f, "onFragmentStopped");
    }

    /**
     * Logged for each new view, so a fragment that rebuilds its view without being recreated shows
     * repeated ViewCreated and ViewDestroyed pairs between one Created and one Destroyed.
     */
    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        logFragmentEvent(f, "onFragmentViewCreated");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentViewDestroyed(fm, f);
        logFragmentEvent(f, "onFragmentViewDestroyed");
    }
}
