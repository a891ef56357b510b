/*
 * Compound view holding a title, a horizontal bar, a total label and a floating label for the
 * current value, all inflated from a layout into this frame. Values come from styled attributes or
 * setProgresssData, and drawProgress applies them. The floating label and, past the maximum, a
 * warning marker are then placed by left margins computed after the next layout pass.
 */
package com.evdanor.itb.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evdanor.itb.common.utils.DisplayUtils;
import com.evdanor.itb.widget.R;

public class LineProgressBar extends FrameLayout {

    private ProgressBar pbLine;
    private TextView tvTitle;
    private TextView tvTotal;
    private TextView tvProgress;
    private View warningBar;

    private String title;
    private int max;
    private int progress;

    /**
     * Pixel widths used for the bar and the floating label while they report zero width because
     * they have not been laid out.
     */
    private int defaultPbLength;
    private int defaultTxtLength;

    public LineProgressBar(Context context) {
        this(context, null);
    }

    public LineProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultPbLength = DisplayUtils.dpToPx(206, context);
        defaultTxtLength = DisplayUtils.dpToPx(28, context);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LineProgressBar);
        title = typedArray.getString(R.styleable.LineProgressBar_progressTitle);
        // A maximum of -1, the default, means no data: drawProgress then changes nothing.
        max = typedArray.getInt(R.styleable.LineProgressBar_progressMax, -1);
        progress = typedArray.getInt(R.styleable.LineProgressBar_progressCurrent, 0);
        typedArray.recycle();
        initLayout();
    }

    private void drawProgress() {
        if (max == -1) {
            return;
        }
        if (progress <= max) {
            tvTotal.setText(String.valueOf(max));
            pbLine.setMax(max);
            pbLine.setProgress(progress);
            warningBar.setVisibility(View.GONE);

            // When progress equals max, the floating label is hidden, since the total label
            // already shows the same number.
            if (max != progress) {
                tvProgress.setVisibility(VISIBLE);
                tvProgress.setText(String.valueOf(progress));
                // The label can only be placed once the bar has a width, so placement waits for
                // the next global layout and the listener then removes itself. Each call adds one
                // such one-shot listener.
                this.pbLine.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                showProgressTextLocation();
                                pbLine.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
            } else {
                tvProgress.setVisibility(GONE);
            }
            pbLine.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layer_progress_line));
        } else {
            // Over the limit: the bar is scaled to the progress and marks the max with a warning bar
            tvTotal.setText(String.valueOf(progress));
            // Max 2000 with progress 2500 sets a 2500 scale filled to 2000, or 80%. The floating
            // label reads 2000 and the warning marker sits at 80% of the bar.
            pbLine.setMax(progress);
            pbLine.setProgress(max);
            tvProgress.setVisibility(VISIBLE);
            tvProgress.setText(String.valueOf(max));
            warningBar.setVisibility(VISIBLE);
            pbLine.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layer_progress_warning));
            this.pbLine.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            showProgressTextLocation();
                            showWarningBarLocation();
                            pbLine.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        }
    }

    /**
     * Replaces both values and redraws at once; passing -1 as max leaves the current display
     * untouched.
     */
    public void setProgresssData(int max, int progess) {
        this.max = max;
        this.progress = progess;
        drawProgress();
    }

    private void initLayout() {
        // With attachToRoot true, the inflater returns this frame, so the lookups below search the
        // inflated children.
        View view =
                LayoutInflater.from(getContext()).inflate(R.layout.layout_progress_line, this, true);
        tvTitle = view.findViewById(R.id.tv_progress_title);
        tvTotal = view.findViewById(R.id.tv_progress_total);
        tvProgress = view.findViewById(R.id.tv_progress);
        pbLine = view.findViewById(R.id.pb_progressbar);
        warningBar = view.findViewById(R.id.view_warning_bar);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        drawProgress();
    }

    /**
     * Left margin = (bar width - label width) * fraction, so the label's right edge never passes
     * the bar's end. A 600 px bar, an 80 px label and a fraction of 0.25 give 130 px. The fraction
     * is progress / max, or max / progress once over the limit. tvProgress must sit in a
     * ConstraintLayout for the cast to hold.
     */
    private void showProgressTextLocation() {
        int pbLength = pbLine.getWidth() == 0 ? defaultPbLength : pbLine.getWidth();
        int txtLength = tvProgress.getWidth() == 0 ? defaultTxtLength : tvProgress.getWidth();
        // Calculate the percentage
        float percntage = max < progress ? (float) max / (float) progress : (float) progress / (float) max;
        int leftMagin = (int) ((pbLength - txtLength) * percntage);
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) tvProgress.getLayoutParams();
        layoutParams.leftMargin = leftMagin;
        tvProgress.setLayoutParams(layoutParams);
    }

    /**
     * Uses the same fraction as the label, applied to the bar width less 2 dp, which puts the
     * marker where max falls on the stretched scale. A 600 px bar, 2 dp as 4 px and a fraction of
     * 0.8 give 476 px.
     */
    private void showWarningBarLocation() {
        int pbLength = pbLine.getWidth() == 0 ? defaultPbLength : pbLine.getWidth();
        // Calculate the percentage
        float percntage =
                max < progress
                        ? (float) max / (float) progress
                        : (float) progress / (float) max;
        int leftMagin = (int) ((pbLength - DisplayUtils.dpToPxWithSystemDensity(2)) * percntage);
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) warningBar.getLayoutParams();
        layoutParams.leftMargin = leftMagin;
        warningBar.setLayoutParams(layoutParams);
    }
}
