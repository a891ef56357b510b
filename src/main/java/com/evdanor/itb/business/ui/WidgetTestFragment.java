/*
 * Provides a test screen with two ways into the main screen. Tapping a list row opens the per-user
 * database named by that row's email, runs a migration through MigrationRepository behind a
 * progress dialog, saves the DataMigration record and launches FragmentsActivity. The login button
 * stores a fixed user id and tokens and fetches the user from the API. It then caches and inserts
 * the user, starts a sync, loads activity sources and launches the same activity. Both paths
 * finish the current activity once the next one is launched.
 */
package com.evdanor.itb.business.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.repository.MigrationRepository;
import com.evdanor.itb.business.repository.SyncRepository;
import com.evdanor.itb.business.repository.ActivityRepository;
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.base.BaseFragment;
import com.evdanor.itb.common.base.FragmentsActivity;
import com.evdanor.itb.common.db.entities.DataMigration;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.DatabaseManager;
import com.evdanor.itb.common.db.UserDatabase;
import com.evdanor.itb.common.entities.SyncResponse;
import com.evdanor.itb.common.exception.ApiException;
import com.evdanor.itb.common.UserManager;
import com.evdanor.itb.common.listener.ApiCallback2;
import com.evdanor.itb.common.network.ApiClientProvider;
import com.evdanor.itb.common.rx.ApiObserver;
import com.evdanor.itb.common.utils.PreferenceUtil;
import com.evdanor.itb.common.utils.ViewClickHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class WidgetTestFragment extends BaseFragment {
    private QMUITopBar topBar;
    private Button loginButton;
    private RecyclerView recyclerView;

    private MigrationTestAdapter adapter;
    private MigrationRepository migrationRepository;
    /**
     * Backs the adapter and is also read by the row click handler, so a list position maps
     * directly to the email at that index.
     */
    private List<String> items = new ArrayList<String>() {};

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_widget_test;
    }

    @Override
    protected void initClick() {
        // Needs topBar, recyclerView and loginButton to have been assigned by initView already.
        topBar.setTitle("Test");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        adapter = new MigrationTestAdapter(mContext, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, pos) -> {
            // pos indexes items, the same list the adapter renders, so the tapped row's email
            // names the database to migrate.
            migrateDatabase(items.get(pos));
        });

        ViewClickHelper.setOnClick(loginButton, o -> loginAndMigrate());
    }

    private void syncUserData(@NonNull User user) {
        SyncRepository syncRepository = new SyncRepository();
        // The key is the user id followed by "new_devices", so id 42 gives "42new_devices". It
        // defaults to true, which means a user's first call requests the seven listed types, and
        // later calls take the plain sync path.
        if (PreferenceUtil.getInstance().getBoolean(user.id + "new_devices", true)) {
            syncRepository.syncTypes(new String[]{"food", "check", "trackerItem", "progress", "activity", "globalAction", "recipe"}, user,
                    new ApiCallback2<SyncResponse>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Cleared in onFinish, so the seven-type request is repeated only
                            // until one such call finishes.
                            PreferenceUtil.getInstance().put(user.id + "new_devices", Boolean.valueOf(false));
                        }
                    });
        } else {
            syncRepository.sync(user, null);
        }
    }

    private void loginAndMigrate() {
        // test account credentials
        PreferenceUtil.getInstance().setUserId("195959");
        PreferenceUtil.getInstance().setAccessToken("ACCESS_TOKEN_PLACEHOLDER");
        PreferenceUtil.getInstance().setTokenSecret("TOKEN_SECRET_PLACEHOLDER");
        ApiClientProvider.getInstance().getApiService().fetchUser()
                .subscribe(new ApiObserver<>(new ApiCallback2<User>() {
                    @Override
                    public void onSuccess(@NonNull String msg, User user) {
                        super.onSuccess(msg, user);
                        // Runs before the null check, so activity sources load for the stored user
                        // id even when no user comes back.
                        loadActivitySource();
                        if (user != null) {
                            // The user is adjusted before being cached in UserManager and
                            // inserted, so both receive the adjusted object.
                            user.checkAllowanceValue();
                            UserManager.getInstance().setUser(user);
                            DatabaseManager.getInstance().userDao().insert(user);

                            syncUserData(user);

                            // Launched right after the sync is started, without waiting for it to
                            // complete.
                            FragmentsActivity.launch(getBaseFragmentActivity());
                            getBaseFragmentActivity().finish();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull ApiException e) {
                        super.onFailure(e);
                        // On failure only a toast is shown and the screen stays, so the button can
                        // be pressed again.
                        toastLongMessage(e.errorMessage);
                    }
                }));
    }

    private void migrateDatabase(String email) {
        // Each tap opens a separate UserDatabase for that email. The repository is built from it
        // together with the shared DatabaseManager.
        UserDatabase userDatabase = new UserDatabase(email);
        userDatabase.open();
        // Kept in a field so onDestroyView can cancel it. A later tap replaces the field, so only
        // the newest repository stays reachable for cancelling.
        migrationRepository = new MigrationRepository(userDatabase, DatabaseManager.getInstance());

        DataMigration dataMigration = DataMigration.createDataMigration();
        migrationRepository.migrate(dataMigration, 2,
                new ApiCallback2<DataMigration>() {
                    @Override
                    public void onSuccess(@NonNull String msg, DataMigration dataMigration) {
                        super.onSuccess(msg, dataMigration);

                        // Same completion bookkeeping as the migration page: a completed flag, an
                        // end time and elapsed milliseconds. For example, created at 3,000 and
                        // completed at 7,000 gives 4,000.
                        dataMigration.isCompleted = true;
                        dataMigration.dateCompleted = DateTime.now();
                        dataMigration.timeTaken = dataMigration.dateCompleted.getMillis() -
                                dataMigration.dataCreated.getMillis();
                        DatabaseManager.getInstance().dataMigrationDao().insert(dataMigration);

                        FragmentsActivity.launch(getBaseFragmentActivity());
                        getBaseFragmentActivity().finish();
                    }

                    @Override
                    public void onFailure(@NonNull ApiException e) {
                        super.onFailure(e);
                        toastLongMessage(e.errorMessage);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onStart shows the tip dialog naming the email and onFinish hides it, so
                        // the dialog covers the whole attempt.
                        hideTipDialog();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showTipDialog(1, "Migrating " + email + " ...");
                    }
                });
    }

    @Override
    protected void initView(View view) {
        topBar = $(view, R.id.topbar);
        loginButton = $(view, R.id.btn_login);
        recyclerView = $(view, R.id.rv_migration);
    }

    private void loadActivitySource() {
        ActivityRepository activityRepository = new ActivityRepository();
        // Passes the stored user id and no callback, so no result is reported back to this
        // fragment.
        activityRepository.loadActivities("activity_source.json",
                PreferenceUtil.getInstance().getUserId(), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no row has been tapped. Otherwise the repository is cancelled and dropped when
        // the view is destroyed.
        if (migrationRepository != null) {
            migrationRepository.cancel();
            migrationRepository = null;
        }
    }

    /**
     * Shows each email as "Migrate: " followed by the address, using one row layout for every view
     * type.
     */
    static class MigrationTestAdapter extends BaseRecyclerAdapter<String> {
        public MigrationTestAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_migration_test;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int pos, String email) {
            holder.setText(R.id.tv_migration, "Migrate: " + email);
        }
    }
}
