/*
 * Shows the finished profile (name, username, about text and avatar) once the complete-profile
 * steps are done, and marks the COMPLETE_PROFILE onboarding task complete when the action button
 * is tapped. The check-list view model comes from the hosting activity's ViewModelStore, so this
 * screen reads the same user stream as any other fragment of that activity that resolves it the
 * same way. initData observes that stream and refills the views on each emission.
 */
package com.evdanor.itb.business.ui.checklist;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.databinding.DoneCompleteProfileBinding;
import com.evdanor.itb.business.mvp.BaseBindingFragment;
import com.evdanor.itb.business.viewmodel.CheckListViewModel;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.OnboardingTask;
import com.evdanor.itb.common.entities.Resource;

import androidx.fragment.app.FragmentActivity;

import app.profile.BackInterceptFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

@StabilityInferred(parameters = 0)
public final class CompleteProfileDoneFragment extends BaseBindingFragment<DoneCompleteProfileBinding> implements BackInterceptFragment {
    public static final int STABILITY_PARAMS = 0;
    /**
     * The view model is resolved on the first getValue, not at construction, because
     * requireActivity throws before the fragment is attached; NONE mode takes no lock, so the
     * first read must come from a single thread.
     */
    public final Object viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
        FragmentActivity activity = requireActivity();
        return GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(CheckListViewModel.class),
                activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null,
                AndroidKoinScopeExtKt.getKoinScope(this), null);
    });

    public final boolean showsToolbar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_complete_profile_done;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
        CheckListViewModel viewModel = (CheckListViewModel) ((Lazy) viewModelLazy).getValue();
        // The observer is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed.
        viewModel.getUserFlow().observe(getViewLifecycleOwner(), value -> {
            User user = (User) ((Resource<?>) value).data;
            // A Resource whose data is null leaves the views untouched and sets no click listener.
            if (user == null) {
                return;
            }
            binding.tvName.setText(user.name);
            binding.tvUsername.setText(user.username);
            binding.tvAbout.setText(user.about);
            binding.viewUserAvatar.setUserInfo(requireContext(), user.profilePhotoUrl, null);
            // Done ticks the profile task and goes back to the checklist that started the chain.
            binding.btnAction.setOnClickListener(v -> {
                // The listener captures the user of the emission that set it; a later emission
                // replaces it, so a tap completes the task with the latest user.
                viewModel.completeCheckList(user, OnboardingTask.COMPLETE_PROFILE);
                popCompleteTaskFragment();
            });
        });
    }

}
