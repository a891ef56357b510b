/*
 * Intro screen for the complete-profile task. It slides in from the bottom, and its action button
 * hands RESULT_OK back to the caller and then records that this user has seen the intro. The
 * record is a boolean stored in ChecklistPrefsHolder under a key built from the user id and the
 * task's enum value. It is written only once the activity-scoped CheckListViewModel emits a
 * non-null user.
 */
package com.evdanor.itb.business.ui.checklist;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.databinding.IntroCompleteProfileBinding;
import com.evdanor.itb.business.mvp.BaseBindingFragment;
import com.evdanor.itb.business.viewmodel.CheckListViewModel;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.OnboardingTask;
import com.evdanor.itb.common.entities.Resource;
import com.evdanor.itb.common.utils.ChecklistPrefsHolder;
import com.evdanor.itb.common.utils.ClickThrottle;

import androidx.fragment.app.FragmentActivity;

import transition.FragmentAnimatorConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

@StabilityInferred(parameters = 0)
public final class CompleteProfileIntroFragment extends BaseBindingFragment<IntroCompleteProfileBinding> {
    public static final int STABILITY_PARAMS = 0;
    /**
     * Resolved lazily from the hosting activity because requireActivity needs an attached
     * fragment; NONE mode takes no lock, so the first read must happen on one thread.
     */
    public final Object viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
        FragmentActivity activity = requireActivity();
        return GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(CheckListViewModel.class),
                activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null,
                AndroidKoinScopeExtKt.getKoinScope(this), null);
    });

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_complete_profile_intro;
    }

    @Override
    public final FragmentAnimatorConfig onFetchTransitionConfig() {
        // Uses slide_in_bottom to enter and slide_out_bottom to leave, with slide_still for the
        // remaining slots; the last two are view-animation resources, not animators.
        return new FragmentAnimatorConfig(
                R.animator.slide_in_bottom,
                R.animator.slide_still,
                R.animator.slide_still,
                R.animator.slide_out_bottom,
                R.anim.slide_still,
                R.anim.slide_out_bottom
        );
    }

    @Override
    public final void initView() {
        Bundle args = getArguments();
        if (args != null) {
            args.getString("source");
        }
        // Clicks go through ClickThrottle instead of a plain listener. Each accepted click first
        // returns the result through updateUI and then calls initData to store the seen flag.
        ClickThrottle.subscribeThrottledClicks(
                binding.btnAction,
                click -> {
                    updateUI();
                    initData();
                });
    }

    /** Ends the intro: the checklist that started it for a result goes on to the first missing profile step. */
    public final void updateUI() {
        setFragmentResult(android.app.Activity.RESULT_OK, null);
        l0();
    }

    /**
     * Each call adds another observer on the view lifecycle. Repeated writes do no harm, because
     * every one stores true under the same key.
     */
    @Override
    public final void initData() {
        ((CheckListViewModel) ((Lazy) viewModelLazy).getValue()).getUserFlow()
                .observe(getViewLifecycleOwner(), value -> {
                    // The intro is marked seen for this user, so the checklist skips it next time.
                    User user = (User) ((Resource<?>) value).data;
                    if (user != null) {
                        // Worked key: for user id 42, and if enumValue() returned 3, the key would
                        // be "get_started423".
                        ChecklistPrefsHolder.defaultInstance.editor
                                .putBoolean("get_started" + user.id + OnboardingTask.COMPLETE_PROFILE.enumValue(), true).apply();
                    }
                });
    }

}
