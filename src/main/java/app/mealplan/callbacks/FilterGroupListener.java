/*
 * Callback invoked with the FilterGroup that the user selected.
 */
package app.mealplan.callbacks;

import com.evdanor.itb.business.ui.mealplan.models.FilterGroup;

public interface FilterGroupListener {
    void onFilterGroupSelected(FilterGroup filterGroup);
}
