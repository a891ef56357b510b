/*
 * Supplies the pages of a QMUI pager as fragments and reuses any fragment already registered with
 * the FragmentManager under a tag built from the container id and the position. hydrate picks the
 * page object, populate attaches or adds it, and destroy detaches it. All three queue their work
 * on one transaction that is begun on first use, and finishUpdate commits it synchronously and
 * clears it. setPrimaryItem tracks the page in front and switches menu visibility and the
 * user-visible hint on for it and off for the page it replaces. startUpdate refuses containers
 * without an id, because the tags and the add target depend on that id.
 */
package com.evdanor.itb.business.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qmuiteam.qmui.widget.QMUIPagerAdapter;

import java.util.List;

public class FoodTabPagerAdapter extends QMUIPagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    /**
     * Pending transaction shared by destroy, hydrate and populate; it is null between updates,
     * begun lazily by whichever of them runs first, and committed and reset in finishUpdate.
     */
    private FragmentTransaction transaction;
    /**
     * Fragment currently marked visible; null until setPrimaryItem first runs.
     */
    private Fragment currentPrimaryFragment = null;

    public FoodTabPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        fragmentManager = fm;
        this.fragments = fragments;
    }

    /**
     * The tag is stable per container and position, e.g. container id 5 and position 2 give
     * "TrackFoodMenuFragment:5:2", so a fragment added earlier can be found again by
     * findFragmentByTag.
     */
    private String makeFragmentName(int viewId, long id) {
        return "TrackFoodMenuFragment:" + viewId + ':' + id;
    }

    @Override
    protected void destroy(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Detaching keeps the fragment registered under its tag, so populate can later reattach
        // that instance instead of adding a new one.
        transaction.detach((Fragment) object);
    }

    @Override
    protected Object hydrate(ViewGroup container, int position) {
        final long itemId = (long) position;
        final String name = makeFragmentName(container.getId(), itemId);
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // A fragment already tagged for this position takes precedence over the list entry; a
        // position at or past the list size with no tagged fragment yields null.
        Fragment existFragment = fragmentManager.findFragmentByTag(name);
        if (existFragment != null) {
            return existFragment;
        } else {
            return position < fragments.size() ? fragments.get(position) : null;
        }
    }

    @Override
    protected void populate(ViewGroup container, Object object, int position) {
        final String name;
        final long itemId = (long) position;
        name = makeFragmentName(container.getId(), itemId);
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        Fragment exist = fragmentManager.findFragmentByTag(name);
        if (exist != null) {
            transaction.attach(exist);
            // A reattached view that still has zero width may never have been measured, so a
            // layout pass is requested.
            if (exist.getView() != null && exist.getView().getWidth() == 0) {
                exist.getView().requestLayout();
            }
        } else {
            exist = (Fragment) object;
            // New fragments are added with the tag so that later hydrate and populate calls find
            // them.
            transaction.add(container.getId(), exist, name);
        }
        // Attached pages start out hidden unless they are already the primary one; setPrimaryItem
        // turns the chosen page back on.
        if (exist != currentPrimaryFragment) {
            exist.setMenuVisibility(false);
            exist.setUserVisibleHint(false);
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            // Committing now, and allowing state loss, makes the queued add, attach and detach
            // take effect before the pager continues; clearing the field makes the next update
            // begin a fresh transaction.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are matched by identity against the fragment's root view, which is null until the
        // fragment has created it.
        return view == ((Fragment) object).getView();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryFragment) {
            if (currentPrimaryFragment != null) {
                currentPrimaryFragment.setMenuVisibility(false);
                currentPrimaryFragment.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentPrimaryFragment = fragment;
        }
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // Without an id, the tag and add(container.getId(), ...) would have no stable target, so
        // the update is refused.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }
}
