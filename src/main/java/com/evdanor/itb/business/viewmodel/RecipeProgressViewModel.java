package com.evdanor.itb.business.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdanor.itb.common.entities.Status;

/**
 * The loading status the recipe tab's children report (the tab shows its progress bar while it is
 * START).
 */
@StabilityInferred(parameters = 0)
public final class RecipeProgressViewModel extends ViewModel {

    private final MutableLiveData<Status> status;

    public RecipeProgressViewModel() {
        status = new MutableLiveData<>();
    }

    public LiveData<Status> getStatus() {
        return status;
    }

    public void updateStatus(Status value) {
        status.setValue(value);
    }
}
