package app.ixdanex;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.db.enums.MealPlan2;

/**
 * View helpers shared by the screens.
 */
public class ViewUtils {

    /** Shows the view when visible is true, otherwise removes it from the layout. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Fails with IllegalStateException, its message the given value, when the condition does not hold (IntChecks' check). */
    public static void verify(Object message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Runs the listener on a click, unless the view was clicked less than 500 ms before (a double tap opens one screen). */
    public static void setOnSingleClickListener(View view, View.OnClickListener listener) {
        long[] last = {-500};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - last[0] < 500) return;
            last[0] = now;
            listener.onClick(v);
        });
    }

    /** The word a plan's points are counted in: calories on Calorie Command, net carbs on Keeping Keto, bites on the others. */
    public static int getUnitResId(MealPlan2 plan) {
        if (plan == MealPlan2.CALORIE_COMMAND) return R.string.unit_calories;
        if (plan == MealPlan2.KEEPING_KETO) return R.string.unit_net_c;
        return R.string.unit_bites;
    }

    /** Sets enabled on the view and on every view inside it. */
    public static void setEnabledRecursively(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledRecursively(group.getChildAt(i), enabled);
            }
        }
    }
}
