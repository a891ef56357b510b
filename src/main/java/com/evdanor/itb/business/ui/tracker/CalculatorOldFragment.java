/*
 * A screen where the user types seven nutrition values, picks a meal type and a date, and sees a
 * points figure. initView looks up every view, and initClick then wires the top bar, the date
 * picker, the meal radio group and the user observer onto those views. Each resume, when a user is
 * present, builds one CompositeDisposable of debounced text watchers, one per nutrition field.
 * Each pause disposes of it. The food field is written to the saved-state bundle and read back
 * from it under one shared key.
 */
package com.evdanor.itb.business.ui.tracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.repository.UserRepository;
import com.evdanor.itb.business.ui.checklist.ChecklistConsumer;
import com.evdanor.itb.business.viewmodel.CalculatorViewModel;
import com.evdanor.itb.common.base.BaseFragment;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.MealType;
import com.evdanor.itb.common.utils.DateUtils;
import com.evdanor.itb.common.utils.PointsCalculator;
import com.evdanor.itb.common.ext.RxLiveDataExtKt;
import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import com.evdanor.itb.common.utils.ClickThrottle;
import com.evdanor.itb.widget.DateOptionLayout;
import com.evdanor.itb.widget.ExpandableLayout;
import com.evdanor.itb.widget.RightEditLayout;
import com.google.android.material.button.MaterialButton;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class CalculatorOldFragment extends BaseFragment {
    public static final int DEFAULT_ZERO = 0;
    /**
     * Holds the seven text-watcher subscriptions between onResume and onPause. It is null while
     * paused, or when no user was found on resume.
     */
    public CompositeDisposable subscriptions = null;
    public Food food;
    public MealType mealType;
    public DateTime selectedDate;

    /**
     * Created lazily, so the view model is only resolved on the first getValue call, in initClick
     * or onResume.
     */
    public final kotlin.Lazy<CalculatorViewModel> viewModel = FoodFragmentControl.lazyViewModel(this, CalculatorViewModel.class);

    public QMUITopBar topBar;
    public TextView foodPointsText;
    public ScrollView scrollContainer;

    public RightEditLayout caloriesLayout;
    public RightEditLayout totalFatLayout;
    public RightEditLayout satFatLayout;
    public RightEditLayout carbsLayout;
    public RightEditLayout fiberLayout;
    public RightEditLayout sugarLayout;
    public RightEditLayout proteinLayout;
    public ExpandableLayout dateExpandLayout;
    public DateOptionLayout dateOptionLayout;
    public TextView weightDateText;

    public RadioGroup trackTypeGroup;
    public RadioButton breakfastButton;
    public RadioButton lunchButton;
    public RadioButton dinnerButton;
    public RadioButton snackButton;
    public MaterialButton actionButton;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_calculator_old;
    }

    @Override
    public final void initView(View rootView) {
        topBar = rootView.findViewById(R.id.topbar);
        foodPointsText = rootView.findViewById(R.id.tv_food_points);
        scrollContainer = rootView.findViewById(R.id.sv_scroll_container);

        caloriesLayout = rootView.findViewById(R.id.rdl_food_calories);
        totalFatLayout = rootView.findViewById(R.id.rdl_total_fat);
        satFatLayout = rootView.findViewById(R.id.rdl_sat_fat);
        carbsLayout = rootView.findViewById(R.id.rdl_food_carbs);
        fiberLayout = rootView.findViewById(R.id.rdl_food_fibers);
        sugarLayout = rootView.findViewById(R.id.rdl_food_sugar);
        proteinLayout = rootView.findViewById(R.id.rdl_food_protein);
        dateExpandLayout = rootView.findViewById(R.id.el_calculator_date);
        dateOptionLayout = rootView.findViewById(R.id.dol_content_date);
        weightDateText = rootView.findViewById(R.id.tv_weight_date);

        trackTypeGroup = rootView.findViewById(R.id.rg_track_type);
        breakfastButton = rootView.findViewById(R.id.rb_track_breakfast);
        lunchButton = rootView.findViewById(R.id.rb_track_lunch);
        dinnerButton = rootView.findViewById(R.id.rb_track_dinner);
        snackButton = rootView.findViewById(R.id.rb_track_snack);
        actionButton = rootView.findViewById(R.id.btn_action);

        actionButton.setEnabled(true);
        actionButton.setText(R.string.action_track);

        // 手动调整窗口
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public final void initClick() {
        // 传入的资料
        final Bundle argument = getArguments();
        if (argument != null) {
            selectedDate = (DateTime) argument.getSerializable("selected_date");
        }

        topBar.setTitle(R.string.title_calculator);
        topBar.addLeftBackImageButton().setOnClickListener(v -> u0());
        final Button rightTextButton = topBar.addRightTextButton("Clear", R.id.topbar_right);
        rightTextButton.setTextColor(ContextCompat.getColor(context, R.color.calorie_command_1));
        // Clears all seven inputs. While resumed, each cleared field also reaches its text watcher
        // after the debounce.
        rightTextButton.setOnClickListener(v -> {
            caloriesLayout.clearEditText();
            totalFatLayout.clearEditText();
            satFatLayout.clearEditText();
            carbsLayout.clearEditText();
            fiberLayout.clearEditText();
            sugarLayout.clearEditText();
            proteinLayout.clearEditText();

            //hide keyboard when click topbar Clear button
            hideKeyboard();
        });

        foodPointsText.setText("-");

        dateExpandLayout.setOnExpandClickListener(new ExpandableLayout.OnExpandClickListener() {
            @Override
            public void onOpenAnimEnd(ExpandableLayout expandView) {
            }

            @Override
            public void onExpandClick(ExpandableLayout eView) {
            hideKeyboard();

            if (dateExpandLayout.isOpened()) {
                dateExpandLayout.hide();
            } else {
                dateExpandLayout.show();
            }

            if (dateExpandLayout.isOpened()) {
                // The 200 ms delay lets the show call take effect before positions are measured.
                // The scroll adds the layout's window offset from the container's top to the
                // current scroll, which brings the layout to the top. Example: scrollY 100, layout
                // top at 900, container top at 200 gives scrollTo(x, 800).
                scrollContainer.postDelayed(() -> {
                    int[] location = new int[2];
                    int[] origin = new int[2];
                    dateExpandLayout.getLocationInWindow(location);
                    scrollContainer.getLocationInWindow(origin);
                    scrollContainer.scrollTo(scrollContainer.getScrollX(),
                            scrollContainer.getScrollY() + location[1] - origin[1]);
                }, 200);
            }
            }
        });

        // The starting meal comes from PointsCalculator. The matching radio button is checked
        // before the change listener is attached, so this initial check does not go through the
        // listener. Any other value leaves no button checked.
        mealType = PointsCalculator.getCurrentMealType();

        if (mealType == MealType.BREAKFAST) {
            breakfastButton.setChecked(true);
        } else if (mealType == MealType.LUNCH) {
            lunchButton.setChecked(true);
        } else if (mealType == MealType.SNACK) {
            snackButton.setChecked(true);
        } else if (mealType == MealType.DINNER) {
            dinnerButton.setChecked(true);
        }

        // Ids that match none of the four buttons, such as -1 when the group is cleared, leave
        // mealType unchanged.
        trackTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_track_breakfast) {
                mealType = MealType.BREAKFAST;
            }
            if (checkedId == R.id.rb_track_lunch) {
                mealType = MealType.LUNCH;
            }
            if (checkedId == R.id.rb_track_snack) {
                mealType = MealType.SNACK;
            }
            if (checkedId == R.id.rb_track_dinner) {
                mealType = MealType.DINNER;
            }
        });

        // Shows "Today" for the current day, and otherwise the month abbreviation, two-digit day
        // and four-digit year. The picker is preselected with the same date as yyyy-MM-dd.
        weightDateText.setText(DateUtils.isToday(selectedDate) ? "Today" : selectedDate.toString("MMM dd, yyyy"));
        dateOptionLayout.setDefaultSelected(selectedDate.toString("yyyy-MM-dd"));
        // Picking a date replaces selectedDate, closes the expandable section and refreshes the
        // label with the same format rule.
        dateOptionLayout.setOnDateSelectedListener((dateTime, year, month, day) -> {
            selectedDate = dateTime;
            dateExpandLayout.hide();
            weightDateText.setText(DateUtils.isToday(selectedDate) ? "Today" : selectedDate.toString("MMM dd, yyyy"));
        });

        ClickThrottle.throttleClicks(actionButton, btnEvent -> {
        });

        // The repository's user stream is turned into LiveData and tied to the view lifecycle.
        // Updates therefore stop when the view is destroyed, not when the fragment is.
        RxLiveDataExtKt.toLiveData(((UserRepository) viewModel.getValue().userRepository).observeUser())
                .observe(getViewLifecycleOwner(), new ChecklistConsumer(this, 15));

    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restores the food saved by onSaveInstanceState under the same key, before the base class
        // builds the view.
        if (savedInstanceState != null) {
            food = savedInstanceState.getParcelable("extra-saved-calculator");
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Disposing and then nulling lets onResume start fresh. The null check covers a resume
        // that returned early because no user was found.
        if (subscriptions != null && !subscriptions.isDisposed()) {
            subscriptions.dispose();
            subscriptions = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without a current user no watchers are created, so edits made while resumed produce no
        // points updates.
        final User user = ((UserRepository) viewModel.getValue().userRepository).getUser();
        if (user == null) {
            return;
        }

        subscriptions = new CompositeDisposable();
        // skipInitialValue ignores the text already present on resume, so only real edits are
        // sent. The 300 ms debounce on the main thread sends only the last value of a burst:
        // typing "2", "25", "250" quickly delivers just "250". The third consumer argument runs 0
        // to 6 in field order: calories, total fat, saturated fat, carbs, fiber, sugar, protein.
        subscriptions.addAll(
                RxTextView.textChanges(caloriesLayout.getEdtText()).skipInitialValue()
                        .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new MacroInputConsumer(this, user, 0)),
                RxTextView.textChanges(totalFatLayout.getEdtText()).skipInitialValue()
                        .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new MacroInputConsumer(this, user, 1)),
                RxTextView.textChanges(satFatLayout.getEdtText()).skipInitialValue()
                        .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new MacroInputConsumer(this, user, 2)),
                RxTextView.textChanges(carbsLayout.getEdtText()).skipInitialValue()
                        .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new MacroInputConsumer(this, user, 3)),
                RxTextView.textChanges(fiberLayout.getEdtText()).skipInitialValue()
                        .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new MacroInputConsumer(this, user, 4)),
                RxTextView.textChanges(sugarLayout.getEdtText()).skipInitialValue()
                        .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new MacroInputConsumer(this, user, 5)),
                RxTextView.textChanges(proteinLayout.getEdtText()).skipInitialValue()
                        .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new MacroInputConsumer(this, user, 6))
        );
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes food, possibly null, under the key that onCreateView reads back.
        outState.putParcelable("extra-saved-calculator", food);
        super.onSaveInstanceState(outState);
    }

}
