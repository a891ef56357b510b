package com.evdanor.itb.business.ui.checklist;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.databinding.IntroCompleteProfileBinding;
import com.evdanor.itb.business.mvp.BaseBindingFragment;
import com.evdanor.itb.business.ui.community.ObserverWrapper;
import com.evdanor.itb.business.viewmodel.CheckListViewModel;
import com.evdanor.itb.common.utils.ClickThrottle;
import com.selrovan.account.publicprofile.followees.DependencyLookup;

import app.callbacks2.DelegatingCallback;

import kotlinx.coroutines.e1_2;

import app.checklist.FragmentViewModelFactory;

import animation.FragmentAnimatorConfig;

import lazy.Lazy;
import lazy.LazyKt;
import lazy.LazyThreadSafetyMode;

@StabilityInferred(parameters = 0)
public final class CompleteProfileIntroFragment extends BaseBindingFragment<IntroCompleteProfileBinding> {
    public static final int STABILITY_PARAMS = 0;
    /**
     * No lock is taken, so first access must stay on one thread; initData casts the value to
     * CheckListViewModel.
     */
    public final Object viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new FragmentViewModelFactory(this, new DependencyLookup(this, 14), 1));

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_complete_profile_intro;
    }

    @Override
    public final FragmentAnimatorConfig getAnimations() {
        // Argument kinds are fixed by position: four animator resources, then two anim resources.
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
        // Clicks reach the callback through ClickThrottle's throttled subscription, so rapid
        // repeated taps may be dropped.
        ClickThrottle.subscribeThrottledClicks(
                binding.btnAction,
                new DelegatingCallback(this, 8));
    }

    @Override
    public final void initData() {
        ((CheckListViewModel) ((Lazy) viewModelLazy).getValue()).userFlow
                .observe(getViewLifecycleOwner(), new ObserverWrapper(new e1_2(9)));
    }

}
