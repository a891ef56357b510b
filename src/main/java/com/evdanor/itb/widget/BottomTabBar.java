/*
 * A bottom navigation bar with four tabs (tracker, meals, community, progress), each an icon plus
 * a label, along with a central add button and a notification badge. Each of the nine views is
 * wired to ClickThrottle with a BottomTabBarSelectListener carrying its own index. The handle
 * methods route a tab's icon and label to one select method, which clears all selected states,
 * marks that pair and passes the matching MainFragmentTypes value to the OnTabSelectListener. The
 * public onTabSelected only updates the visuals, so outside code can sync the bar without a
 * callback. The add button reports clicks but rotates only through setAddIconSelected or a
 * MenuOffStartEvent from the default EventBus.
 */
package com.evdanor.itb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evdanor.itb.common.eventbus.HomeEvents;
import com.evdanor.itb.common.utils.ClickThrottle;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomTabBar extends FrameLayout {

    public interface OnTabSelectListener {
        void onTabSelected(MainFragmentTypes newTab);
        void onAddClick(boolean isClose);
    }

    private OnTabSelectListener mOnTabSelectListener;

    private ImageButton mIbTracker;
    private ImageButton mIbMeals;
    private ImageButton mIbAdd;
    private ImageButton mIbCommunity;
    private ImageButton mIbProgress;
    private TextView mTvTracker;
    private TextView mTvMeals;
    private TextView mTvCommunity;
    private TextView mTvProgress;
    private TextView mTvNotificationCount;

    public BottomTabBar(Context context) {
        this(context, null, 0);
    }

    public BottomTabBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.layout_bottom_bar, this, true);
        mIbTracker = view.findViewById(R.id.ib_bottom_tracker);
        mIbMeals = view.findViewById(R.id.ib_bottom_meals);
        mIbAdd = view.findViewById(R.id.ib_button_add);
        mIbCommunity = view.findViewById(R.id.ib_bottom_community);
        mIbProgress = view.findViewById(R.id.ib_bottom_progress);
        mTvTracker = view.findViewById(R.id.tv_tracker);
        mTvMeals = view.findViewById(R.id.tv_meals);
        mTvCommunity = view.findViewById(R.id.tv_community);
        mTvProgress = view.findViewById(R.id.tv_progress);
        mTvNotificationCount = view.findViewById(R.id.tv_notification_count);
        // Each view gets its own BottomTabBarSelectListener with indices 0 to 8: each tab's icon
        // comes before its label, and the add button is last.
        ClickThrottle.subscribeThrottledClicks(mIbTracker, new BottomTabBarSelectListener(this, 0));
        ClickThrottle.subscribeThrottledClicks(mTvTracker, new BottomTabBarSelectListener(this, 1));
        ClickThrottle.subscribeThrottledClicks(mIbMeals, new BottomTabBarSelectListener(this, 2));
        ClickThrottle.subscribeThrottledClicks(mTvMeals, new BottomTabBarSelectListener(this, 3));
        ClickThrottle.subscribeThrottledClicks(mIbCommunity, new BottomTabBarSelectListener(this, 4));
        ClickThrottle.subscribeThrottledClicks(mTvCommunity, new BottomTabBarSelectListener(this, 5));
        ClickThrottle.subscribeThrottledClicks(mIbProgress, new BottomTabBarSelectListener(this, 6));
        ClickThrottle.subscribeThrottledClicks(mTvProgress, new BottomTabBarSelectListener(this, 7));
        ClickThrottle.subscribeThrottledClicks(mIbAdd, new BottomTabBarSelectListener(this, 8));
    }

    void handleTrackerIcon(Object v) throws Exception {
        selectTracker();
    }

    void handleTrackerText(Object view) throws Exception {
        selectTracker();
    }

    void handleRecipeIcon(Object view) throws Exception {
        selectRecipe();
    }

    void handleRecipeText(Object view) throws Exception {
        selectRecipe();
    }

    void handleCommunityIcon(Object view) throws Exception {
        selectCommunity();
    }

    void handleCommunityText(Object view) throws Exception {
        selectCommunity();
    }

    void handleProgressIcon(Object view) throws Exception {
        selectProgress();
    }

    void handleProgressText(Object view) throws Exception {
        selectProgress();
    }

    void handleAddButton(Object v) throws Exception {
        // The selected flag is the menu state before this click, so true (menu open) reaches the
        // listener as isClose = true. The flag itself changes only in startOpenAnimation and
        // startCloseAnimation.
        boolean isMenuOpen = mIbAdd.isSelected();
        if (mOnTabSelectListener != null) {
            mOnTabSelectListener.onAddClick(isMenuOpen);
        }
    }

    private void resetButtonState() {
        // Clears both the icon and the label of every tab. The add button is left out, so its open
        // state survives a tab change.
        mIbTracker.setSelected(false);
        mIbMeals.setSelected(false);
        mIbCommunity.setSelected(false);
        mIbProgress.setSelected(false);
        mTvTracker.setSelected(false);
        mTvMeals.setSelected(false);
        mTvCommunity.setSelected(false);
        mTvProgress.setSelected(false);
    }

    private void selectCommunity() {
        resetButtonState();
        // Selection state is set before the listener runs, so the listener sees the new tab
        // already highlighted.
        mIbCommunity.setSelected(true);
        mTvCommunity.setSelected(true);
        if (mOnTabSelectListener != null) {
            mOnTabSelectListener.onTabSelected(MainFragmentTypes.COMMUNITY);
        }
    }

    private void selectProgress() {
        resetButtonState();
        mIbProgress.setSelected(true);
        mTvProgress.setSelected(true);
        if (mOnTabSelectListener != null) {
            mOnTabSelectListener.onTabSelected(MainFragmentTypes.PROGRESS);
        }
    }

    private void selectRecipe() {
        resetButtonState();
        mIbMeals.setSelected(true);
        mTvMeals.setSelected(true);
        if (mOnTabSelectListener != null) {
            mOnTabSelectListener.onTabSelected(MainFragmentTypes.RECIPES);
        }
    }

    private void selectTracker() {
        resetButtonState();
        mIbTracker.setSelected(true);
        mTvTracker.setSelected(true);
        if (mOnTabSelectListener != null) {
            // The tracker tab maps to MainFragmentTypes.HOME.
            mOnTabSelectListener.onTabSelected(MainFragmentTypes.HOME);
        }
    }

    private void startCloseAnimation() {
        mIbAdd.setSelected(false);
        // Rotates back to 0 degrees over 300 ms with an anticipate-overshoot curve;
        // startOpenAnimation ends at 45 degrees instead.
        mIbAdd.animate()
                .setDuration(300)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .rotationBy(45F)
                .rotation(0F)
                .start();
    }

    private void startOpenAnimation() {
        mIbAdd.setSelected(true);
        mIbAdd.animate()
                .setDuration(300)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .rotationBy(0F)
                .rotation(45F)
                .start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered here and unregistered on detach, so onMenuOffStart runs only while the bar is
        // attached to a window.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, where changing the button's view state is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuOffStart(HomeEvents.MenuOffStartEvent event) {
        startCloseAnimation();
    }

    /**
     * Changes highlights only and never calls the listener, so calling it from inside a listener
     * cannot loop back. A null tab throws NullPointerException in the switch.
     */
    public void onTabSelected(MainFragmentTypes currentTab) {
        resetButtonState();
        switch (currentTab) {
            case RECIPES:
                mIbMeals.setSelected(true);
                mTvMeals.setSelected(true);
                break;

            case COMMUNITY:
                mIbCommunity.setSelected(true);
                mTvCommunity.setSelected(true);
                break;

            case PROGRESS:
                mIbProgress.setSelected(true);
                mTvProgress.setSelected(true);
                break;

            case HOME:
            // HOME and any other value fall back to highlighting the tracker tab.
            default:
                mIbTracker.setSelected(true);
                mTvTracker.setSelected(true);
                break;
        }
    }

    public void setAddIconSelected(boolean selected) {
        // Opening selects the add button and rotates it to 45 degrees; closing deselects it and
        // rotates it back to 0.
        if (selected) {
            startOpenAnimation();
        } else {
            startCloseAnimation();
        }
    }

    public void setNotificationCount(int count) {
        // Zero or negative counts hide the badge; INVISIBLE keeps its space in the layout.
        if (count <= 0) {
            mTvNotificationCount.setVisibility(View.INVISIBLE);
        } else {
            // Locale.US keeps ASCII digits whatever the device locale. There is no cap, so 120
            // shows as "120".
            mTvNotificationCount.setText(String.format(Locale.US,"%d", count));
            mTvNotificationCount.setVisibility(View.VISIBLE);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        mOnTabSelectListener = onTabSelectListener;
    }
}
