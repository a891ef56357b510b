/*
 * One layout listener that serves three kinds of target, chosen by kind. For a
 * SeeAllBrandFoodFragment it shrinks the collapsed title when the title wraps. For a
 * NavigationView it recomputes which edge insets to draw from the view's on-screen position. For
 * an AuthResult it scrolls a single-choice list to its selected row. The SeeAllBrandFoodFragment
 * and AuthResult branches unregister themselves on their first run. The NavigationView branch
 * stays registered.
 */
package com.evdanor.itb.business.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.internal.v0_2;
import com.google.android.material.navigation.NavigationView;

import app.dialogs.AuthResult;
import app.dialogs.ListType;
import app.dialogs.ScrollToPositionRunnable;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the branch in onGlobalLayout: 0 expects a SeeAllBrandFoodFragment target, 1 a
     * NavigationView, and any other value an AuthResult. A target of the wrong type fails the
     * cast.
     */
    public final int kind;
    public final Object target;

    public GlobalLayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        boolean drawTopInset;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SearchFragmentFactory searchFragmentFactory = SeeAllBrandFoodFragment.factory;
                SeeAllBrandFoodFragment seeAllBrandFoodFragment = (SeeAllBrandFoodFragment) target;
                // If the title wraps past one line, the collapsed title size is set from
                // kotlin.ranges.d.a, applied to the expanded text size divided by 2.2 and to 38.
                if (seeAllBrandFoodFragment.getBinding().titleView.getLineCount() > 1) {
                    seeAllBrandFoodFragment.getBinding().collapsingToolbar.setCollapsedTitleTextSize(kotlin.ranges.d.a(seeAllBrandFoodFragment.getBinding().titleView.getTextSize() / 2.2f, 38.0f));
                }
                // The listener is unregistered after this first pass, so the size change does not
                // run again on later layouts.
                seeAllBrandFoodFragment.getBinding().titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            case 1:
                // Unlike the other branches, this one never unregisters itself, so it reruns on
                // every global layout and keeps tracking the view's position.
                NavigationView navigationView = (NavigationView) target;
                navigationView.getLocationOnScreen(navigationView.tmpLocation);
                // The view counts as being at the top only when its on-screen y is exactly 0.
                boolean isAtTop = navigationView.tmpLocation[1] == 0;
                NavigationMenuPresenter navigationMenuPresenter = navigationView.presenter;
                if (navigationMenuPresenter.y != isAtTop) {
                    navigationMenuPresenter.y = isAtTop;
                    // presenter.b gets a top padding of presenter.A only when presenter.c has no
                    // children and the view is at the top, otherwise 0. This is recomputed only
                    // when the at-top state differs from presenter.y.
                    int topPadding = (navigationMenuPresenter.c.getChildCount() != 0 || !navigationMenuPresenter.y) ? 0 : navigationMenuPresenter.A;
                    View view = navigationMenuPresenter.b;
                    view.setPadding(0, topPadding, 0, view.getPaddingBottom());
                }
                // The top inset is drawn only when the view sits at y 0 and the top scrim is
                // enabled.
                if (!isAtTop || !navigationView.isTopInsetScrimEnabled()) {
                    drawTopInset = false;
                } else {
                    drawTopInset = true;
                }
                navigationView.setDrawTopInsetForeground(drawTopInset);
                int[] location = navigationView.tmpLocation;
                // The left inset is drawn when the view starts at x 0, or when its right edge
                // lands at 0; for example, x -300 with width 300 gives -300 + 300 = 0.
                boolean drawLeftInset = location[0] == 0 || location[0] + navigationView.getWidth() == 0;
                navigationView.setDrawLeftInsetForeground(drawLeftInset);
                Context context = navigationView.getContext();
                Activity activity;
                // Walk up the context wrappers to find the hosting activity.
                while (true) {
                    // A context that is not a ContextWrapper ends the walk with no activity, which
                    // skips the bottom and right inset updates below.
                    if (!(context instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (activity != null) {
                    Rect bounds = v0_2.a(activity);
                    // The view must end exactly at the bottom of the bounds; for example, bounds
                    // height 2000 and view height 1500 require y to be 500.
                    boolean drawBottomInset = bounds.height() - navigationView.getHeight() == navigationView.tmpLocation[1];
                    // A navigation bar color with zero alpha turns the bottom inset off even when
                    // the view is flush with the bottom.
                    boolean hasNavigationBarColor = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    if (drawBottomInset && hasNavigationBarColor && navigationView.isBottomInsetScrimEnabled()) {
                        drawBottomInset = true;
                    } else {
                        drawBottomInset = false;
                    }
                    navigationView.setDrawBottomInsetForeground(drawBottomInset);
                    // The right inset is drawn when the view starts at the right edge of the
                    // bounds or ends exactly at it; for example, bounds width 1080 and view width
                    // 300 match at x 780.
                    navigationView.setDrawRightInsetForeground(bounds.width() == navigationView.tmpLocation[0] || bounds.width() - navigationView.getWidth() == navigationView.tmpLocation[0]);
                }
                return;
            default:
                AuthResult authResult = (AuthResult) target;
                // The listener is removed before anything else, so the scroll is attempted only
                // once.
                authResult.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ListType listType = authResult.listType;
                ListType single = ListType.SINGLE;
                // Only SINGLE lists with a non-negative selectedIndex scroll. MULTI and other
                // types stop here. The scroll is posted to the root view, so it runs after the
                // current layout pass rather than inside it.
                if (listType == single || listType == ListType.MULTI) {
                    if (listType == single) {
                        int selectedIndex = authResult.selection.selectedIndex;
                        if (selectedIndex >= 0) {
                            authResult.rootView.post(new ScrollToPositionRunnable(this, selectedIndex));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
