/*
 * Runs a data migration on a full-screen page, shows its progress and stores the outcome.
 * initClick gets the activity-scoped MigrationViewModel and starts a migration with a fresh
 * DataMigration record, and progress events from the event bus move the bar. On success the record
 * is saved as finished, the page reports itself migrated and, if it is still in front, launches
 * FragmentsActivity and finishes the current activity. On failure the error is saved and a retry
 * dialog starts the whole process over. onStop cancels any running migration through the view
 * model.
 */
package com.evdanor.itb.business.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import analytics.core.client.AnalyticsClient;
import com.afollestad.materialdialogs.f_2;
import com.appboy.Appboy;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.eventbus.MigrateEvent;
import com.evdanor.itb.business.viewmodel.MigrationViewModel;
import com.evdanor.itb.common.base.BaseFragment;
import com.evdanor.itb.common.base.FragmentsActivity;
import com.evdanor.itb.common.db.entities.DataMigration;
import com.evdanor.itb.common.db.DatabaseManager;
import com.evdanor.itb.common.exception.ApiException;
import com.evdanor.itb.common.UserManager;
import com.evdanor.itb.common.listener.MigrationStatusProvider;
import com.evdanor.itb.common.listener.ApiCallback2;
import com.qmuiteam.qmui.arch.QMUIFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class MigrationFragment extends BaseFragment implements MigrationStatusProvider {

    protected static final QMUIFragment.TransitionConfig TRANSITION_CONFIG
            = new QMUIFragment.TransitionConfig(R.anim.slide_still, R.anim.slide_still, R.anim.slide_still, R.anim.scale_exit);

    private MigrationViewModel viewModel;
    private ProgressBar progressBar;
    private boolean migrated = false;
    private DataMigration dataMigration;

    public static MigrationFragment newInstance() {
        return new MigrationFragment();
    }

    @Override
    protected boolean translucentFull() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_data_migration;
    }

    @Override
    protected void initClick() {
        // Scoped to the activity, so other fragments in that activity get this same view model
        // instance. startMigration dereferences progressBar, so initView must already have
        // assigned it.
        viewModel = ViewModelProviders.of(getBaseFragmentActivity()).get(MigrationViewModel.class);
        startMigration();
    }

    private void startMigration() {
        dataMigration = DataMigration.createDataMigration();
        // The callback parameter shadows the field. Success fills in the record it is handed,
        // while failure writes to the field created just above.
        viewModel.startMigration(dataMigration, new ApiCallback2<DataMigration>() {
            @Override
            public void onSuccess(@NonNull String msg, DataMigration dataMigration) {
                super.onSuccess(msg, dataMigration);

                progressBar.setProgress(100);
                migrated = true;
                dataMigration.isCompleted = true;
                dataMigration.dateCompleted = DateTime.now();
                // Elapsed time in milliseconds. For example, a record created at 10,000 and
                // completed at 12,500 gives 2,500.
                dataMigration.timeTaken = dataMigration.dateCompleted.getMillis() -
                        dataMigration.dataCreated.getMillis();
                DatabaseManager.getInstance().dataMigrationDao().insert(dataMigration);
                // If the activity is gone or the page is in the background, the record is still
                // saved and migrated is still true, but the screen does not change.
                if (getBaseFragmentActivity() != null && isForeground()) {
                    FragmentsActivity.launch(getBaseFragmentActivity());
                    getBaseFragmentActivity().finish();
                }
            }

            @Override
            public void onFailure(@NonNull ApiException e) {
                super.onFailure(e);
                migrated = false;
                progressBar.setProgress(100);
                dataMigration.attachedInfo = e.errorMessage;
                // The failure record is saved in both branches. When the database is closed, it is
                // opened first so the insert has a database to write to.
                if (UserManager.getInstance().getDatabase().isOpen()) {
                    DatabaseManager.getInstance().dataMigrationDao().insert(dataMigration);
                } else {
                    // reopen the database before saving the failed migration
                    DatabaseManager.getInstance().open();
                    DatabaseManager.getInstance().dataMigrationDao().insert(dataMigration);
                }
                showRetryDialog();
            }
        });
        // Runs right after the request is handed off, so the bar drops back to 0 on every attempt,
        // retries included.
        progressBar.setProgress(0);
    }

    @Override
    public boolean isMigrated() {
        return migrated;
    }

    private void showRetryDialog() {
        // The lambda given here reruns startMigration, which creates a new DataMigration record
        // instead of reusing the failed one.
        new f_2.d_2(mContext)
                .g(R.string.migrate_failure)
                .a(R.string.migrate_failure_message)
                .d("Retry")
                .c((dialog, which) -> startMigration())
                .b(false)
                .c();
    }

    @Override
    protected void initView(View view) {
        AnalyticsClient.getInstance().logEvent("Page View: Migration");
        Appboy.getInstance(mContext).logCustomEvent("Page View: Migration");

        progressBar = $(view, R.id.pb_migration_progress);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            // Null when onStop comes before initClick. Otherwise a running migration is cancelled
            // every time the page stops, so leaving the screen abandons that run.
            viewModel.cancelMigration();
        }
    }

    @Override
    public QMUIFragment.TransitionConfig onFetchTransitionConfig() {
        return TRANSITION_CONFIG;
    }

    /**
     * Delivered on the main thread so it can touch the ProgressBar. The null check covers events
     * that arrive before initView assigns the bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMigrateProgressEvent(MigrateEvent event) {
        if (progressBar != null) {
            progressBar.setProgress(event.progress);
        }
    }
}
