/*
 * Starts, queries and cancels a data migration through one MigrationRepository. startMigration
 * takes the user id from the stored "userid" preference, or 1 when none is stored. onCleared
 * cancels any running migration and drops the repository.
 */
package com.evdanor.itb.business.viewmodel;

import androidx.lifecycle.ViewModel;

import com.evdanor.itb.business.repository.MigrationRepository;
import com.evdanor.itb.common.db.entities.DataMigration;
import com.evdanor.itb.common.listener.ApiCallback;
import com.evdanor.itb.common.utils.PreferenceUtil;

public class MigrationViewModel extends ViewModel {
    private MigrationRepository repository = new MigrationRepository();

    public void startMigration(DataMigration dataMigration, ApiCallback<DataMigration> apiCallback) {
        int userId = PreferenceUtil.getInstance().getInt("userid", 1);
        repository.migrate(dataMigration, userId, apiCallback);
    }

    public boolean isMigrating() {
        return repository.isMigrating();
    }

    /**
     * The null check is needed because onCleared sets the field to null.
     */
    public void cancelMigration() {
        if (repository != null) {
            repository.cancel();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if (repository != null) {
            repository.cancel();
            repository = null;
        }
    }
}
