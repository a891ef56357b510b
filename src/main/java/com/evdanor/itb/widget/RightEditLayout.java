/*
 * A labelled text-entry row: a title, an EditText, a hint view that stands in as a placeholder,
 * and a divider, all inflated from layout_right_edittext. The constructor reads styled attributes
 * into fields in init, and inflaterView then applies them to the inflated children, so those two
 * calls must run in that order. A TextWatcher shows the hint only while the field is empty. The
 * public methods give callers access to the field's text, the title and the hint, and let them
 * request focus.
 */
package com.evdanor.itb.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.DeviceUtils;

public class RightEditLayout extends RelativeLayout {

    private LayoutInflater mLayoutInflater;

    private TextView tvTitle;
    private EditText edtText;
    private TextView tvHint;
    private View divider;

    private String titleText;
    /**
     * Holds a size in sp until init runs, and a size in pixels after it.
     */
    private int titleSize = 14;
    private ColorStateList titleColor;
    private ColorStateList editColor;
    private int editType;
    private String hintText;
    private ColorStateList hintColor;
    private int dividerColor;

    /**
     * Size in sp for both the input and the hint, because setTextSize(float) uses scaled pixels as
     * its unit.
     */
    private int editSize = 14;

    /**
     * Compared with the edit_type attribute in inflaterView. Any other value leaves the input type
     * that the layout file gives the EditText.
     */
    public final int TYPE_TEXT = 0;
    public final int TYPE_NUMBER = 1;
    public final int TYPE_NUMBER_DECIMAL = 2;
    public final int TYPE_TEXT_CAPWORDS = 3;

    public RightEditLayout(Context context) {
        this(context, null);
    }

    public RightEditLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightEditLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The title size is chosen before init because init uses it as the fallback when
        // title_size is absent: 15 when DeviceUtils.isLargeScreen is true, otherwise 14.
        titleSize = DeviceUtils.isLargeScreen(context) ? 15 : 14;
        init(attrs);
        inflaterView();
    }

    private void init(AttributeSet attrs) {
        mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RightEditLayout);
        titleText = ta.getString(R.styleable.RightEditLayout_title_text);
        titleSize = ta.getDimensionPixelSize(R.styleable.RightEditLayout_title_size,
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, titleSize, getResources().getDisplayMetrics())));
        titleColor = ta.getColorStateList(R.styleable.RightEditLayout_title_color);
        editColor = ta.getColorStateList(R.styleable.RightEditLayout_edit_color);
        editType = ta.getInt(R.styleable.RightEditLayout_edit_type, TYPE_TEXT);
        hintText = ta.getString(R.styleable.RightEditLayout_hint_text);
        hintColor = ta.getColorStateList(R.styleable.RightEditLayout_hint_color);
        // The divider colour defaults to a fixed grey when the attribute is not set.
        dividerColor = ta.getColor(R.styleable.RightEditLayout_divider_color, Color.parseColor("#C7C7CC"));
        // Every value has already been copied into fields, so the TypedArray can be released here.
        ta.recycle();
    }

    private void inflaterView() {
        // Attaching to this layout makes the children its own, which lets the findViewById calls
        // below find them.
        mLayoutInflater.inflate(R.layout.layout_right_edittext, this, true);
        tvTitle = findViewById(R.id.tv_right_title);
        edtText = findViewById(R.id.edt_right_input);
        tvHint = findViewById(R.id.tv_right_hint);
        divider = findViewById(R.id.view_divider);

        // An empty or missing title keeps whatever text the layout file sets.
        if (!TextUtils.isEmpty(titleText)) {
            tvTitle.setText(titleText);
        }
        tvTitle.setTextColor(titleColor == null ? ColorStateList.valueOf(Color.BLACK) : titleColor);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

        edtText.setTextColor(editColor == null ? ColorStateList.valueOf(Color.BLACK) : editColor);
        edtText.setTextSize(editSize);
        if (editType == TYPE_TEXT) {
            edtText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (editType == TYPE_NUMBER) {
            edtText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (editType == TYPE_NUMBER_DECIMAL) {
            edtText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (editType == TYPE_TEXT_CAPWORDS) {
            edtText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        }

        if (!TextUtils.isEmpty(hintText)) {
            tvHint.setText(hintText);
        }
        tvHint.setTextSize(editSize);
        tvHint.setTextColor(hintColor == null ? ColorStateList.valueOf(0xFF999999) : hintColor);
        divider.setBackgroundColor(dividerColor);

        // Only onTextChanged acts. It also fires for programmatic changes, so clearEditText brings
        // the hint back and setText hides it.
        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    tvHint.setVisibility(View.GONE);
                } else {
                    tvHint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Null or empty text is ignored, so this cannot clear the field; use clearEditText for that.
     * The cursor is moved to the end of the new text.
     */
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            edtText.setText(text);
            edtText.setSelection(text.length());
        }
    }

    /**
     * Null or empty text leaves the current title unchanged.
     */
    public void setTitleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvTitle.setText(text);
        }
    }

    /**
     * Null or empty text leaves the current hint unchanged.
     */
    public void setHintText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvHint.setText(text);
        }
    }

    /**
     * Returns the EditText's live Editable, so later typing changes the returned object.
     */
    public CharSequence getText() {
        return edtText.getText();
    }

    public EditText getEdtText() {
        return edtText;
    }

    public void clearEditText() {
        edtText.setText("");
    }

    /**
     * Makes the field focusable both by key and by touch before requesting focus.
     */
    public void setEditFocusable() {
        edtText.setFocusable(true);
        edtText.setFocusableInTouchMode(true);
        edtText.requestFocus();
    }
}
