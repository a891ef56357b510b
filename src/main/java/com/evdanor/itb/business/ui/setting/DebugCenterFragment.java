package com.evdanor.itb.business.ui.setting;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.databinding.DebugCenterBinding;
import com.evdanor.itb.business.mvp.BaseBindingFragment;
import com.evdanor.itb.business.ui.community.BackClickListener;
import com.evdanor.itb.business.ui.community.FunctionObserver;
import com.evdanor.itb.business.ui.progress.LogExportCallback;
import com.evdanor.itb.business.ui.progress.ProgressDataSource;
import com.evdanor.itb.business.viewmodel.UserSettingsViewModel;
import com.evdanor.itb.common.utils.ClickThrottle;

import java.time.LocalDate;

import app.comment.posting.ActionHandler;
import app.logging.tree.TimeStampTree;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

@StabilityInferred(parameters = 0)
public final class DebugCenterFragment extends BaseBindingFragment<DebugCenterBinding> implements ProgressDataSource {
    public static final int KEY = 0;
    /**
     * Holds a kotlin Lazy typed as Object, so each reader must cast it to Lazy before calling
     * getValue.
     */
    public final Object viewModel;

    public DebugCenterFragment() {
        // LazyThreadSafetyMode.NONE uses no locking, so the view model must be read from a single
        // thread, the main thread here. Koin's UserSettingsViewModel, kept in this fragment's store.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> GetViewModelKt.resolveViewModel(
                JvmClassMappingKt.getKotlinClass(UserSettingsViewModel.class), getViewModelStore(), null,
                getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null));
    }

    @Override
    public final void setCallback(LogExportCallback dataSource) {
        // The callback gets its success call before setCallback returns, with empty text and
        // TimeStampTree.EMPTY_TAG, so no log content is gathered on this path.
        dataSource.onSuccess("", TimeStampTree.EMPTY_TAG);
    }

    @Override
    public final String getTitle() {
        return "App logs";
    }

    @Override
    public final void initView() {
        this.binding.toolbar.toolbar.setTitle("Debug Center");
        this.binding.toolbar.toolbar.setNavigationOnClickListener(new DebugCenterClickListener(this, 0));
        BackClickListener action = new BackClickListener(this, 24);
        ClickThrottle.subscribeThrottledClicks(this.binding.l, action);
        this.binding.e.setText("v9.12 (20251125.1821)");
        // The year comes from LocalDate.now() in the device's default time zone and is filled into
        // the settings_copyright string, so it follows the device clock.
        this.binding.f.setText(this.getString(R.string.settings_copyright, Integer.valueOf(LocalDate.now().getYear())));

        // First access here runs the Koin lookup; it needs the fragment attached, since
        // getViewModelStore throws otherwise.
        UserSettingsViewModel vm = (UserSettingsViewModel) ((Lazy) this.viewModel).getValue();
        LiveData event = vm.observeUser();

        ActionHandler handler = new ActionHandler(this, 25);
        FunctionObserver observer = new FunctionObserver(handler, (byte) 0, (byte) 0);
        // Tied to this fragment's view lifecycle. Updates reach the handler only while the view is started
        // and stop once the view is destroyed.
        event.observe(getViewLifecycleOwner(), observer);
        this.binding.h.setOnClickListener(new DebugCenterClickListener(this, 1));
    }

    @Override
    public final String getFileName() {
        return "App logs.txt";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_debug_center;
    }

}
