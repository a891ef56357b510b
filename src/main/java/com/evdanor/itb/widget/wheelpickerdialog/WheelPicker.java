/*
 * Inflates a picker layout with a title bar (cancel, title, ok), up to three wheels with labels,
 * and an optional row of tappable options, and forwards user actions to three optional listeners.
 * Callers configure it through the public setters: setWheelCountAndLabelCount chooses how many
 * wheels and labels are shown, the DataByList or DataByRange methods fill each wheel, and
 * setOptions builds the option row. Wheel selections, both buttons and option taps each pass
 * through a private handle method that null-checks its listener before calling it. Option
 * selection state is kept only in the selected flag of the TextViews inside llOptions.
 */
package com.evdanor.itb.widget.wheelpickerdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.wheel.WheelRecyclerView;

import com.evdanor.itb.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends NestedScrollView {

    private LayoutInflater mLayoutInflater;
    private TextView btnCancel;
    private TextView tvTitle;
    private TextView btnOk;
    private WheelRecyclerView mPicker1;
    private WheelRecyclerView mPicker2;
    private WheelRecyclerView mPicker3;
    private TextView tvLabel1, tvLabel2, tvLabel3;
    private LinearLayout llOptions;

    /**
     * Each listener stays null until its setter is called; events that arrive earlier are dropped
     * by the null checks in the handle methods.
     */
    private OnNextClickListener nextListener;
    private OnWheelSelectedListener wheelListener;
    private OnOptionSelectedListener optionListener;

    public WheelPicker(@NonNull Context context) {
        super(context);
        initView();
    }

    public WheelPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Called from both constructors. It inflates with attachToRoot true so the layout becomes this
     * view's child, and only after that can the findViewById calls below resolve their ids.
     */
    private void initView() {
        mLayoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutInflater.inflate(R.layout.dialog_wheel_picker, this, true);

        btnCancel = findViewById(R.id.btn_cancel);
        tvTitle = findViewById(R.id.tv_title);
        btnOk = findViewById(R.id.btn_ok);
        mPicker1 = findViewById(R.id.wrv_1);
        mPicker2 = findViewById(R.id.wrv_2);
        mPicker3 = findViewById(R.id.wrv_3);
        tvLabel1 = findViewById(R.id.tv_label_1);
        tvLabel2 = findViewById(R.id.tv_label_2);
        tvLabel3 = findViewById(R.id.tv_label_3);
        llOptions = findViewById(R.id.ll_options);

        // The wheels report (position, data), and the handlers pass these to
        // OnWheelSelectedListener in swapped order as (text, index).
        mPicker1.setOnSelectListener((position, data) -> handleFirstWheelSelected(position, data));
        mPicker2.setOnSelectListener((position, data) -> handleSecondWheelSelected(position, data));
        mPicker3.setOnSelectListener((position, data) -> handleThirdWheelSelected(position, data));

        btnCancel.setOnClickListener(this::handleCancelClick);
        btnOk.setOnClickListener(this::handleNextClick);
    }

    // dispatch
    private void handleFirstWheelSelected(int index, String text) {
        if (wheelListener != null) {
            wheelListener.onFirstWheelSelected(text, index);
        }
    }

    private void handleSecondWheelSelected(int index, String text) {
        if (wheelListener != null) {
            wheelListener.onSecondWheelSelected(text, index);
        }
    }

    private void handleThirdWheelSelected(int index, String text) {
        if (wheelListener != null) {
            wheelListener.onThirdWheelSelected(text, index);
        }
    }

    private void handleCancelClick(View view) {
        if (nextListener != null) {
            nextListener.onCancel();
        }
    }

    private void handleNextClick(View view) {
        if (nextListener != null) {
            nextListener.onNext();
        }
    }

    /**
     * Marks the tapped option as selected before notifying, so the listener already sees the
     * updated row state.
     */
    private void handleOptionClick(int index, View view) {
        onOptionClicked(index);
        if (optionListener != null) {
            optionListener.onOptionSelected(index);
        }
    }

    /**
     * setOptions adds divider Views that are not TextViews, so they are skipped here and index
     * counts options only. With three options the children are option, divider, option, divider,
     * option, and index 2 picks child 4. Every option is deselected first, so only the requested
     * one stays selected.
     */
    private void onOptionClicked(int index) {
        List<TextView> optionList = new ArrayList<>();
        for (int i = 0; i < llOptions.getChildCount(); i++) {
            if (llOptions.getChildAt(i) instanceof TextView) {
                TextView tv = (TextView) llOptions.getChildAt(i);
                tv.setSelected(false);
                optionList.add(tv);
            }
        }
        optionList.get(index).setSelected(true);
    }

    // public api

    public int getSecondWheelItemCount() {
        // Reads the count from the second wheel's adapter, so it reflects whatever data was last
        // set on that wheel.
        return mPicker2.getAdapter().getItemCount();
    }

    public int getSecondWheelOffset() {
        return mPicker2.getOffset();
    }

    public void hideShowOptions(boolean show) {
        llOptions.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets the wheel before loading the list, then applies select as the selected position in
     * the new data.
     */
    public void setFirstWheelDataByList(List<String> list, int select) {
        mPicker1.reset();
        mPicker1.setData(list);
        mPicker1.setSelect(select);
    }

    /**
     * Unlike the list variant, this path does not call reset() first. The selection is set before
     * the max value, and notifyDataChanged ends the chain.
     */
    public void setFirstWheelDataByRange(int from, int to, int select) {
        mPicker1.setMinValue(from)
                .setSelected(select)
                .setMaxValue(to)
                .notifyDataChanged();
    }

    public void setFirstWheelSelect(int index) {
        mPicker1.setSelect(index);
    }

    public void setLabelsText(String lb1, @Nullable String lb2, @Nullable String lb3) {
        tvLabel1.setText(lb1);
        tvLabel2.setText(lb2);
        tvLabel3.setText(lb3);
    }

    public void setOkText(String ok) {
        btnOk.setText(ok);
    }

    public void setOnNextClickListener(OnNextClickListener listener) {
        this.nextListener = listener;
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.optionListener = listener;
    }

    public void setOnWheelSelectedListener(OnWheelSelectedListener listener) {
        this.wheelListener = listener;
    }

    /**
     * Rebuilds the row from scratch and forces it visible. Each option gets width 0 and weight 1,
     * so the options share the row's width equally. A 1dp by 20dp divider goes between neighbours,
     * so n options produce 2n - 1 children (3 options give 5). No option is selected until a tap
     * or a call to setSelectedOption.
     */
    public void setOptions(List<String> options) {
        llOptions.setVisibility(View.VISIBLE);
        llOptions.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            // A copy of i is needed because the lambda below can only capture an effectively final
            // variable, and it lets each view report its own option position.
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setTypeface(ResourcesCompat.getFont(getContext(), R.font.avenir_roman));
            tv.setText(options.get(i));
            tv.setTextSize(15);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.button_picker_option));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);

            tv.setBackgroundResource(R.drawable.selector_picker_option_1);

            tv.setOnClickListener(v -> handleOptionClick(index, v));
            tv.setLayoutParams(params);
            llOptions.addView(tv);

            if (i != options.size() - 1) {
                View v = new View(getContext());
                v.setLayoutParams(new LinearLayout.LayoutParams(
                        DisplayUtils.dpToPx(1, getContext()), DisplayUtils.dpToPx(20, getContext())));
                v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_option_divider));
                llOptions.addView(v);
            }
        }
    }

    public void setSecondWheelDataByList(List<String> list, int select) {
        mPicker2.reset();
        mPicker2.setData(list);
        mPicker2.setSelect(select);
    }

    public void setSecondWheelDataByRange(int from, int to, int select) {
        mPicker2.setMinValue(from)
                .setSelected(select)
                .setMaxValue(to)
                .notifyDataChanged();
    }

    public void setSecondWheelSelect(int index) {
        mPicker2.setSelect(index);
    }

    /**
     * Updates selection state only and does not notify optionListener. The getChildAt guard
     * returns without any change when index is beyond the row's last child.
     */
    public void setSelectedOption(int index) {
        if (llOptions != null) {
            if (llOptions.getChildAt(index) != null) {
                onOptionClicked(index);
            }
        }
    }

    public void setThirdWheelDataByList(List<String> list, int select) {
        mPicker3.reset();
        mPicker3.setData(list);
        mPicker3.setSelect(select);
    }

    public void setThirdWheelDataByRange(int from, int to, int select) {
        mPicker3.setMinValue(from)
                .setSelected(select)
                .setMaxValue(to)
                .notifyDataChanged();
    }

    public void setThirdWheelSelect(int index) {
        mPicker3.setSelect(index);
    }

    /**
     * Setting a title also hides the cancel button, and nothing in this class shows it again.
     */
    public void setTitle(String title) {
        btnCancel.setVisibility(GONE);
        tvTitle.setText(title);
    }

    /**
     * Clears all three wheels with empty lists before it changes visibility.
     */
    public void setWheelCountAndLabelCount(int wheelCount, int labelCount) {
        mPicker1.setData(new ArrayList<>());
        mPicker2.setData(new ArrayList<>());
        mPicker3.setData(new ArrayList<>());

        // A wheelCount of 1 or 2 shows that many wheels, and any other value, including 0, shows
        // all three.
        if (wheelCount == 1) {
            mPicker1.setVisibility(VISIBLE);
            mPicker2.setVisibility(GONE);
            mPicker3.setVisibility(GONE);
        } else if (wheelCount == 2) {
            mPicker1.setVisibility(VISIBLE);
            mPicker2.setVisibility(VISIBLE);
            mPicker3.setVisibility(GONE);
        } else {
            mPicker1.setVisibility(VISIBLE);
            mPicker2.setVisibility(VISIBLE);
            mPicker3.setVisibility(VISIBLE);
        }

        // A labelCount from 0 to 2 shows that many labels, and any other value, negatives
        // included, shows all three.
        if (labelCount == 0) {
            tvLabel1.setVisibility(GONE);
            tvLabel2.setVisibility(GONE);
            tvLabel3.setVisibility(GONE);
        } else if (labelCount == 1) {
            tvLabel1.setVisibility(VISIBLE);
            tvLabel2.setVisibility(GONE);
            tvLabel3.setVisibility(GONE);
        } else if (labelCount == 2) {
            tvLabel1.setVisibility(VISIBLE);
            tvLabel2.setVisibility(VISIBLE);
            tvLabel3.setVisibility(GONE);
        } else {
            tvLabel1.setVisibility(VISIBLE);
            tvLabel2.setVisibility(VISIBLE);
            tvLabel3.setVisibility(VISIBLE);
        }
    }

    /**
     * The cancel button fires onCancel and the ok button fires onNext.
     */
    public interface OnNextClickListener {
        void onCancel();

        void onNext();
    }

    public interface OnWheelSelectedListener {
        void onFirstWheelSelected(String value, int index);

        void onSecondWheelSelected(String value, int index);

        void onThirdWheelSelected(String value, int index);
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(int index);
    }
}
