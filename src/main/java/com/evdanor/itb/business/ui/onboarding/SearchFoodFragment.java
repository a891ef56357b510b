/*
 * Lets the user search foods by text in one list that shows either saved search history or search
 * results. Debounced text changes in the search field drive the mode: empty text shows the history
 * kept by PreferenceUtil, and other text starts a view model search whose callbacks fill the
 * result adapter. The keyword field ties each reply to the text that is current when it arrives.
 * Tapping a history entry refills the field and so starts a search, while tapping a result stores
 * its name in history and opens the tracking screen. The text subscription lives only between
 * onResume and onPause and relies on the views and view model set up in initView and initClick.
 */
package com.evdanor.itb.business.ui.onboarding;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.onboarding.SearchFoodHistoryAdapter;
import com.evdanor.itb.business.adapter.onboarding.SearchFoodResultAdapter;
import com.evdanor.itb.business.ui.tracker.CreateFoodFragment;
import com.evdanor.itb.business.ui.tracker.TrackFoodFragment;
import com.evdanor.itb.business.viewmodel.FoodViewModel;
import com.evdanor.itb.common.base.BaseFragment;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.exception.ApiException;
import callback.ResultCallback;
import com.evdanor.itb.common.utils.PreferenceUtil;
import com.evdanor.itb.common.utils.PointsCalculator;
import com.evdanor.itb.common.utils.ViewClickHelper;
import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import kotlin.jvm.JvmClassMappingKt;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public final class SearchFoodFragment extends BaseFragment {

    /**
     * Last text acted on by the search stream, or null after its search failed. Empty means
     * history mode.
     */
    private String keyword = "";
    /**
     * Resolved in initClick; search does nothing while it is null.
     */
    private FoodViewModel viewModel;
    /**
     * Both adapters share rvResult, and refreshHistory and the search callbacks swap which one is
     * attached.
     */
    private SearchFoodHistoryAdapter historyAdapter;
    private SearchFoodResultAdapter resultAdapter;
    /**
     * Text-change subscription created in onResume and disposed in onPause.
     */
    private Disposable searchDisposable;

    private RelativeLayout searchContainer;
    private TextView tvCancel;
    private ImageView ivClear;
    private TextInputEditText etSearch;
    private RecyclerView rvResult;
    private View historyEmpty;
    private View searchEmpty;
    private ProgressBar progressBar;
    private View createButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_food;
    }

    @Override
    protected void initView(View rootView) {
        searchContainer = rootView.findViewById(R.id.rl_search_container);

        tvCancel = rootView.findViewById(R.id.tv_cancel);
        ivClear = rootView.findViewById(R.id.iv_clear);
        etSearch = rootView.findViewById(R.id.et_search);
        rvResult = rootView.findViewById(R.id.rv_result);
        historyEmpty = rootView.findViewById(R.id.layout_history_empty);
        searchEmpty = rootView.findViewById(R.id.layout_empty);
        progressBar = rootView.findViewById(R.id.progress_bar);
        createButton = rootView.findViewById(R.id.btn_create);
    }

    @Override
    protected void initClick() {
        // Looked up through Koin against this fragment's ViewModelStore and Koin scope.
        viewModel = GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(FoodViewModel.class), getViewModelStore(), null, getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null);
        historyAdapter = new SearchFoodHistoryAdapter(context);
        resultAdapter = new SearchFoodResultAdapter(context);

        searchContainer.setBackgroundResource(R.color.transparent);
        tvCancel.setVisibility(View.VISIBLE);
        ViewClickHelper.setOnClick(tvCancel, new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                hideKeyboard();
                u0();
            }
        });

        // Clearing the text makes the debounced stream emit an empty string, which switches the
        // list back to history.
        ViewClickHelper.setOnClick(ivClear, new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                etSearch.setText("");
            }
        });

        ViewClickHelper.setOnClick(createButton, new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                // Opens food creation for the current time and the current meal type.
                y0(CreateFoodFragment.newInstance(
                        null, DateTime.now(),
                        PointsCalculator.getCurrentMealType().toTrackerType(),
                        20
                ));
            }
        });

        etSearch.setHint(getString(R.string.hint_search_food));

        rvResult.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        if (historyAdapter != null) {
            // Putting a history entry in the field lets the text stream start the search; the
            // caret is moved to the end of the inserted text.
            historyAdapter.setListener(new SearchFoodHistoryAdapter.OnHistoryClickListener() {
                @Override
                public void onHistoryClick(String text) {
                    etSearch.setText(text);
                    etSearch.setSelection(text.length());
                }
            });
        }
        if (resultAdapter != null) {
            // Records the picked food's name in search history (an empty string if the food or its
            // name is null) before opening tracking for the current time and meal type.
            resultAdapter.setListener(new SearchFoodResultAdapter.OnResultClickListener() {
                @Override
                public void onResultClick(Food it) {
                    PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
                    preferenceUtil.addSearchFoodHistory(it != null && it.name != null ? it.name : "");
                    y0(TrackFoodFragment.newInstance(it, DateTime.now(), PointsCalculator.getCurrentMealType().toTrackerType(), "", false, null, null));
                    hideKeyboard();
                }
            });
        }
        rvResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than 0, RecyclerView's idle state, means dragging or settling,
                // and either one hides the keyboard.
                if (newState != 0) {
                    hideKeyboard();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                boolean result = false;
                // 3 is EditorInfo.IME_ACTION_SEARCH; pressing search only hides the keyboard,
                // since searching already follows text changes. Returning false either way lets
                // the editor's default handling run.
                if (actionId == 3) {
                    QMUIKeyboardHelper.hideKeyboard(etSearch);
                    result = false;
                }
                return result;
            }
        });

        // Starts in history mode to match the initial empty keyword, then opens the keyboard after
        // a 300 ms delay.
        refreshHistory();
        QMUIKeyboardHelper.showKeyboard(etSearch, 300);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops text events while paused so they don't update views in the background; onResume
        // builds a new subscription.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only text that stays unchanged for 500 ms is handled, so typing "ap" then "app" within
        // that window emits just "app". textChanges also emits the current text on subscribe, so
        // after a resume the duplicate check normally ignores the same text, while a null keyword
        // left by a failed search makes it search again.
        searchDisposable = RxTextView.textChanges(etSearch)
                .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public final void accept(CharSequence charSequence) {
                        String key = charSequence.toString();

                        // Ignore duplicates
                        if (key.equals(keyword)) return;

                        // keyword is updated before the request is made, so replies for older text
                        // fail their check when they arrive.
                        keyword = key;
                        if (keyword.length() == 0) {
                            ivClear.setVisibility(View.GONE);
                            refreshHistory();
                        } else {
                            ivClear.setVisibility(View.VISIBLE);
                            search(keyword);
                        }
                    }
                });
    }

    private void search(final String query) {
        if (viewModel != null) {
            // Passes 1 and 20 as the paging arguments for every query.
            viewModel.searchFoodsPaged(query, 1, 20, new ResultCallback<List<Food>>() {
                @Override
                public void onStart() {
                    String startMessage = "Start...keyword:" + query;
                    // The progress bar is shown here and hidden again in onFinish.
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(String message, List<Food> list) {
                    // Results for text that is no longer current are dropped.
                    if (!query.equals(keyword)) return;
                    // A null or empty list shows the search-empty view, and the adapter still
                    // receives the list, so the previous rows are replaced.
                    boolean hide = list == null || list.isEmpty();
                    if (hide) {
                        historyEmpty.setVisibility(View.GONE);
                        searchEmpty.setVisibility(View.VISIBLE);
                    } else {
                        historyEmpty.setVisibility(View.GONE);
                        searchEmpty.setVisibility(View.GONE);
                    }
                    if (resultAdapter != null) {
                        resultAdapter.updateDataList(list);
                    }
                    // Attaching the result adapter switches the list away from history.
                    rvResult.setAdapter(resultAdapter);
                }

                @Override
                public void onFailure(ApiException e) {
                    // The error is always logged, but a failure for outdated text changes nothing
                    // else.
                    e.printStackTrace();
                    if (!query.equals(keyword)) return;
                    // Lets the same text be searched again and shows no outdated results.
                    keyword = null;
                    historyEmpty.setVisibility(View.GONE);
                    // Shows the empty view and clears the rows rather than leaving the previous
                    // query's results visible.
                    searchEmpty.setVisibility(View.VISIBLE);
                    if (resultAdapter != null) {
                        resultAdapter.updateDataList(null);
                    }
                    rvResult.setAdapter(resultAdapter);
                }

                @Override
                public void onFinish() {
                    String finishMessage = "Finish...keyword:" + query;
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    private void refreshHistory() {
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
        List cacheList = preferenceUtil.getSearchFoodHistory();
        // History mode uses its own empty placeholder, and the search-empty view is hidden on both
        // branches.
        if (cacheList.isEmpty()) {
            historyEmpty.setVisibility(View.VISIBLE);
            searchEmpty.setVisibility(View.GONE);
        } else {
            historyEmpty.setVisibility(View.GONE);
            searchEmpty.setVisibility(View.GONE);
        }

        if (historyAdapter != null) {
            historyAdapter.updateDataList(cacheList);
        }
        // Attaching the history adapter replaces any result list that was showing.
        rvResult.setAdapter(historyAdapter);
    }
}
