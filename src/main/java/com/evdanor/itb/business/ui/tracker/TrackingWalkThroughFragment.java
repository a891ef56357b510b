/*
 * Walkthrough screen that switches between a meal picker and a search panel for the chosen meal.
 * Every mode change goes through updateSearchMode. An empty string shows the meal cards and the
 * skip button. Any other string shows the search layout, the search button and a title built from
 * that word. Tapping a meal card enters search mode, the search button returns to the picker, and
 * typed text sets the clear icon and the search button's enabled state.
 */
package com.evdanor.itb.business.ui.tracker;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.databinding.TrackingWalkThroughBinding;
import com.evdanor.itb.business.mvp.BaseBindingFragment;
import app.profile.ApiCallback2;
import com.jakewharton.rxbinding2.widget.RxTextView;
import kotlinx.coroutines.rx2.ApiSingleObserver;
import com.evdanor.itb.common.utils.ViewClickHelper;
import com.google.common.base.Strings;

import java.util.concurrent.TimeUnit;

public class TrackingWalkThroughFragment extends BaseBindingFragment<TrackingWalkThroughBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tracking_walkthrough;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Starts in picker mode, so the meal cards are visible before any tap.
        updateSearchMode("");

        ViewClickHelper.setOnClick(binding.cardBreakfast, v -> updateSearchMode("breakfast"));
        ViewClickHelper.setOnClick(binding.cardLunch, v -> updateSearchMode("lunch"));
        ViewClickHelper.setOnClick(binding.cardDinner, v -> updateSearchMode("dinner"));
        ViewClickHelper.setOnClick(binding.cardSnack, v -> updateSearchMode("snack"));

        ViewClickHelper.setOnClick(binding.btnSkip, v -> u0());
        // Hides the keyboard first, then passes "" so the screen goes back to the meal picker.
        ViewClickHelper.setOnClick(binding.btnSearch, v -> {
            hideKeyboard();
            updateSearchMode("");
        });

        // debounce delivers only the latest text once 500 ms pass without a change, on the main
        // thread, so the view updates below run there; typing "egg" quickly gives one callback for
        // "egg", not three.
        RxTextView.textChanges(binding.etSearch).debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new ApiSingleObserver<>(new ApiCallback2<CharSequence>() {
                    @Override
                    public void onSuccess(@NonNull String code, CharSequence charSequence) {
                        // delete-icon
                        binding.ivClear.setVisibility(charSequence.length() == 0 ? View.GONE : View.VISIBLE);

                        // disable primary button while the input is empty
                        binding.btnSearch.setEnabled(charSequence.length() > 0);
                    }
                }));

        // Setting "" reaches the debounced callback above after 500 ms, which then hides this icon
        // and disables the search button.
        ViewClickHelper.setOnClick(binding.ivClear, v -> binding.etSearch.setText(""));

        // Returning true consumes every touch on the root view, so a touch there only hides the
        // keyboard.
        binding.rootView.setOnTouchListener((v, event) -> {
            hideKeyboard();
            return true;
        });
    }

    protected boolean translucentFull() {
        return false;
    }

    private void updateSearchMode(String str) {
        if (Strings.isNullOrEmpty(str)) {
            binding.tvBigTitle.setText(R.string.tracking_walk_through_title_lets);

            binding.layoutMeal.setVisibility(View.VISIBLE);
            binding.layoutSearch.setVisibility(View.GONE);
            binding.btnSkip.setVisibility(View.VISIBLE);
            binding.btnSearch.setVisibility(View.GONE);
        } else {
            // The meal word is the format argument, so tapping the lunch card passes "lunch" into
            // tracking_walk_through_title_search.
            binding.tvBigTitle.setText(context.getString(R.string.tracking_walk_through_title_search, str));

            binding.layoutMeal.setVisibility(View.GONE);
            binding.layoutSearch.setVisibility(View.VISIBLE);
            binding.btnSkip.setVisibility(View.GONE);
            binding.btnSearch.setVisibility(View.VISIBLE);
        }
    }
}
