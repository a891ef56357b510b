/*
 * Forwards each LiveData value to a target MediatorLiveData through postValue. A sourceType of 0
 * treats the value as a List, and any other type treats it as Checks. Posting makes the call safe
 * from any thread, but several posts made before the main thread runs keep only the last one.
 */
package com.evdanor.itb.business.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.evdanor.itb.common.db.entities.Checks;

import java.util.List;

public final class ListOrChecksObserver implements Observer {
    public final int sourceType;
    public final MediatorLiveData target;

    public ListOrChecksObserver(MediatorLiveData target, int sourceType) {
        this.sourceType = sourceType;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        switch(this.sourceType) {
            case 0:
                List list = (List)data;
                MediatorLiveData listTarget = this.target;
                listTarget.postValue(list);
                return;
            default:
                Checks checks = (Checks)data;

                MediatorLiveData checksTarget = this.target;
                checksTarget.postValue(checks);
        }
    }


}
