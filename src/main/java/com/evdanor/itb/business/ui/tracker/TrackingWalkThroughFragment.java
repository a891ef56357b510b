package com.evdanor.itb.business.ui.tracker;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import c.a.a0.c.a_2;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.databinding.TrackingWalkThroughBinding;
import com.evdanor.itb.business.mvp.BaseBindingFragment;
import com.evdanor.itb.common.listener.ApiCallback2;
import com.evdanor.itb.common.rx.ApiObserver;
import com.evdanor.itb.common.utils.ViewClickHelper;
import com.google.common.base.Strings;

import java.util.concurrent.TimeUnit;

/**
 * Walk-through screen that switches between a meal picker and a search view for the chosen meal,
 * using the two states set in updateSearchMode.
 */
public class TrackingWalkThroughFragment extends BaseBindingFragment<TrackingWalkThroughBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tracking_walkthrough;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // An empty string selects the starting picker state. It must run before any click, so the
        // screen never shows the search layout without a meal.
        updateSearchMode("");

        ViewClickHelper.setOnClick(binding.cardOne, v -> updateSearchMode("breakfast"));
        // cardThree maps to lunch and cardTwo to dinner, so the card names do not follow meal
        // order.
        ViewClickHelper.setOnClick(binding.cardThree, v -> updateSearchMode("lunch"));
        ViewClickHelper.setOnClick(binding.cardTwo, v -> updateSearchMode("dinner"));
        ViewClickHelper.setOnClick(binding.cardFour, v -> updateSearchMode("snack"));

        ViewClickHelper.setOnClick(binding.secondaryButton, v -> popBackStack());
        // Returns to the picker state after hiding the keyboard. The typed text is left in the
        // field.
        ViewClickHelper.setOnClick(binding.primaryButton, v -> {
            hideKeyboard();
            updateSearchMode("");
        });

        // Text values are debounced by 500 ms. The clear icon and the primary button only react
        // once 500 ms pass with no new value.
        b.e.a.d.a_2.a(binding.inputField).debounce(500L, TimeUnit.MILLISECONDS, a_2.a())
                .subscribe(new ApiObserver<>(new ApiCallback2<CharSequence>() {
                    @Override
                    public void onSuccess(@NonNull String code, CharSequence charSequence) {
                        // delete-icon
                        binding.imageView.setVisibility(charSequence.length() == 0 ? View.GONE : View.VISIBLE);

                        // disable primary button while the input is empty
                        binding.primaryButton.setEnabled(charSequence.length() > 0);
                    }
                }));

        ViewClickHelper.setOnClick(binding.imageView, v -> binding.inputField.setText(""));

        // Returning true consumes the touch once the keyboard is hidden. The performClick lint
        // check is suppressed on initView for this listener.
        binding.footerLayout.setOnTouchListener((v, event) -> {
            hideKeyboard();
            return true;
        });
    }

    @Override
    protected boolean translucentFull() {
        return false;
    }

    /**
     * Null or empty shows the picker, and any other value shows the search state with str in the
     * title. Both branches set the same four views in opposite ways.
     */
    private void updateSearchMode(String str) {
        if (Strings.isNullOrEmpty(str)) {
            binding.titleText.setText(R.string.tracking_walk_through_title_lets);

            binding.topLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.primaryButton.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(mContext.getString(R.string.tracking_walk_through_title_search, str));

            binding.topLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.secondaryButton.setVisibility(View.GONE);
            binding.primaryButton.setVisibility(View.VISIBLE);
        }
    }
}
