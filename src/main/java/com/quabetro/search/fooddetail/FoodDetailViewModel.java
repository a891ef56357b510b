package com.quabetro.search.fooddetail;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.entities.MealType;
import com.evdanor.itb.common.entities.ServingInfo;
import com.quabetro.search.R;

import java.time.LocalDate;

import coroutines.Continuation;
import errors.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.c2_2;

@StabilityInferred(parameters = 0)
public abstract class FoodDetailViewModel extends ViewModel {
    public final kotlinx.coroutines.channels.h_2 events = kotlinx.coroutines.channels.v_2.a(0, 7, null);
    /**
     * eventFlow is the read side of events.
     */
    public final kotlinx.coroutines.flow.e eventFlow = kotlinx.coroutines.flow.k_2.s(events);
    public FoodDetailFlow flow;
    public Food food;

    public abstract a2_2 getUiState();

    public abstract void setDate(LocalDate date);

    public abstract void setMealType(MealType mealType);

    public abstract void setServing(ServingInfo servingInfo);

    public abstract double servingToGrams(ServingInfo servingInfo);

    public abstract void setEditable(boolean editable);

    public FoodDetailFlow getFlow() {
        return flow;
    }

    /**
     * Always true in this class. Subclasses may override it.
     */
    public boolean isEditable() {
        return true;
    }

    public abstract boolean isLoaded();

    public abstract Object loadFood(Continuation continuation);

    public abstract Object saveFood(String name, String description, Continuation continuation);

    /**
     * Stores the flow and sets the action button title to match it. A null flow, or one not listed
     * here, fails every instanceof check and gets plus_track.
     */
    public void setFlow(FoodDetailFlow flow) {
        this.flow = flow;

        int actionButtonTitle;

        if (flow instanceof FoodDetailFlow.Standard) {
            actionButtonTitle = R.string.plus_track;
        } else if (flow instanceof FoodDetailFlow.TrackerItem) {
            actionButtonTitle = R.string.save;
        } else if (flow instanceof FoodDetailFlow.AddToMealPlan) {
            actionButtonTitle = R.string.plus_add_to_mealplan;
        } else if (flow instanceof FoodDetailFlow.EditFromMealPlan) {
            actionButtonTitle = R.string.save;
        } else if (flow instanceof FoodDetailFlow.AddToRecipe) {
            // A recipe flow shows Save when isEditing is set and Add otherwise.
            actionButtonTitle = ((FoodDetailFlow.AddToRecipe) flow).isEditing
                    ? R.string.save
                    : R.string.add;
        } else if (flow instanceof FoodDetailFlow.VoiceSearch) {
            FoodDetailMode voiceFlow = ((FoodDetailFlow.VoiceSearch) flow).voiceFlow;
            actionButtonTitle = switch (voiceFlow) {
                case ADD -> R.string.add;
                case UPDATE -> R.string.update;
                case REPLACE -> R.string.replace;
                // A voice mode other than ADD, UPDATE or REPLACE throws here.
                default -> throw new NoWhenBranchMatchedException();
            };
        } else {
            actionButtonTitle = R.string.plus_track;
        }

        ((FoodDetailUiState) ((c2_2) getUiState()).getValue()).actionButtonTitle =
                actionButtonTitle;
    }
}
