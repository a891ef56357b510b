/*
 * Shows three macro-nutrient rows (protein, fat and carbs), each with a title, a value text, a
 * horizontal progress bar and a thin warning marker. Each setter turns its amount and target into
 * whole numbers, writes the texts and picks one of two bar modes. Within the target, the bar fills
 * toward the target. Past the target, the bar's scale becomes the amount, the fill shows the
 * target, the warning drawable is applied, and the marker is shown and moved by
 * showWarningBarLocation. The three setters work independently of one another.
 */
package com.evdanor.itb.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evdanor.itb.common.utils.DisplayUtils;
import com.evdanor.itb.common.utils.NutritionHelper;
import com.evdanor.itb.widget.R;

import java.util.Locale;

public class MacrosProgressBar extends FrameLayout {

    private ProgressBar pbProtein;
    private View proteinBar;
    private TextView tvProtein;
    private ProgressBar pbFat;
    private View fatBar;
    private TextView tvFat;
    private ProgressBar pbCarbs;
    private View carbsBar;
    private TextView tvCarbs;
    private TextView tvProteinTitle;
    private TextView tvFatTitle;
    private TextView tvCarbsTitle;

    public MacrosProgressBar(@NonNull Context context) {
        this(context,null);
    }

    public MacrosProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MacrosProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Inflating with attachToRoot true puts the layout's children inside this FrameLayout and
     * returns this view, so every lookup below searches this view's own children.
     */
    private void initLayout() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_progress_macros, this, true);
        pbProtein = view.findViewById(R.id.pb_macros_protein);
        proteinBar = view.findViewById(R.id.view_warning_protein);
        tvProtein = view.findViewById(R.id.tv_macros_protein);
        pbFat = view.findViewById(R.id.pb_macros_fat);
        fatBar = view.findViewById(R.id.view_warning_fat);
        tvFat = view.findViewById(R.id.tv_macros_fat);
        pbCarbs = view.findViewById(R.id.pb_macros_carbs);
        carbsBar = view.findViewById(R.id.view_warning_carbs);
        tvCarbs = view.findViewById(R.id.tv_macros_carbs);
        tvCarbsTitle = view.findViewById(R.id.tv_macros_carbs_title);
        tvProteinTitle = view.findViewById(R.id.tv_macros_protein_title);
        tvFatTitle = view.findViewById(R.id.tv_macros_fat_title);
    }

    /**
     * Places the marker at the ratio of the smaller to the larger value across the usable track:
     * for target 80 and amount 120 the ratio is 80/120, so the left margin is two thirds of (70dp
     * − 2dp), about 45dp converted to pixels.
     */
    private void showWarningBarLocation(int max, double progress, View view) {
        // The track is taken as a fixed 70dp and the marker as 2dp, so the marker's left edge
        // never passes width minus marker width.
        int width = DisplayUtils.dpToPxWithSystemDensity(70);
        int barWidth = DisplayUtils.dpToPxWithSystemDensity(2);
        // position the warning marker at the ratio of the smaller to the larger value
        int value = (int) ((width - barWidth) * (max < progress ? max / progress : progress / max));

        // The cast needs the marker's parent to be a ConstraintLayout, otherwise it throws
        // ClassCastException; setting the params again makes the new margin take effect.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = value;
        view.setLayoutParams(params);
    }

    /**
     * Sets carbs data for the progress bar
     * @param max maximum value of the progress bar
     * @param progress progress of the progress bar
     * @param titleRes title of the progress bar
     */
    public void setCarbsData(double max, double progress, @StringRes int titleRes) {
        tvCarbsTitle.setText(titleRes);
        int goal = (int) NutritionHelper.roundToScale(progress, 0);
        int maxNum = (int) NutritionHelper.roundToScale(max, 0);
        tvCarbs.setText(String.format(Locale.getDefault(), "%.1f / %.1fg", progress, max));
        // This compares the whole-number amount against the raw target max, not against maxNum.
        if (goal <= max) {
            pbCarbs.setMax(maxNum);
            pbCarbs.setProgress(goal);
            pbCarbs.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layer_progress_line));
            // Hiding the marker here clears one left visible by an earlier over-target call.
            carbsBar.setVisibility(GONE);
        } else {
            // The roles are swapped here: for 120 eaten against 80, the scale is 120 and the fill
            // is 80, so the bar fills two thirds.
            pbCarbs.setMax(goal);
            pbCarbs.setProgress(maxNum);
            pbCarbs.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layer_progress_warning));
            carbsBar.setVisibility(VISIBLE);
            // Placement is posted to the bar's message queue instead of running inline; it uses
            // the whole-number target but the unrounded amount.
            pbCarbs.post(() -> showWarningBarLocation(maxNum, progress, carbsBar));
        }
    }

    /**
     * Sets fat data for the progress bar
     * @param max maximum value of the progress bar
     * @param progress progress of the progress bar
     * @param titleRes title of the progress bar
     */
    public void setFatData(double max, double progress, @StringRes int titleRes) {
        // This follows the same steps and modes as setCarbsData, using the fat row's views.
        tvFatTitle.setText(titleRes);
        int goal = (int) NutritionHelper.roundToScale(progress, 0);
        int maxNum = (int) NutritionHelper.roundToScale(max, 0);
        tvFat.setText(String.format(Locale.getDefault(), "%.1f / %.1fg", progress, max));
        if (goal <= max) {
            pbFat.setMax(maxNum);
            pbFat.setProgress(goal);
            pbFat.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layer_progress_line));
            fatBar.setVisibility(GONE);
        } else {
            pbFat.setMax(goal);
            pbFat.setProgress(maxNum);
            pbFat.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layer_progress_warning));
            fatBar.setVisibility(VISIBLE);
            pbFat.post(() -> showWarningBarLocation(maxNum, progress, fatBar));
        }
    }

    /**
     * Sets protein data for the progress bar
     * @param max maximum value of the progress bar
     * @param progress progress of the progress bar
     * @param titleRes title of the progress bar
     */
    public void setProteinData(double max, double progress, @StringRes int titleRes, boolean old) {

        tvProteinTitle.setText(titleRes);
        int goal = (int) NutritionHelper.roundToScale(progress, 0);
        int maxNum = (int) NutritionHelper.roundToScale(max, 0);

        // old selects the one-decimal text with a gram unit used by the other rows; otherwise
        // whole numbers without a unit are shown.
        if (old) {
            tvProtein.setText(String.format(Locale.getDefault(), "%.1f / %.1fg", progress, max));
        } else {
            tvProtein.setText(String.format(Locale.getDefault(), "%d / %d", goal, maxNum));
        }

        if (goal <= max) {
            pbProtein.setMax(maxNum);
            pbProtein.setProgress(goal);
            pbProtein.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layer_progress_line));
            proteinBar.setVisibility(GONE);
        } else {
            pbProtein.setMax(goal);
            pbProtein.setProgress(maxNum);
            pbProtein.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layer_progress_warning));
            proteinBar.setVisibility(VISIBLE);
            pbProtein.post(() -> showWarningBarLocation(maxNum, progress, proteinBar));
        }
    }
}
