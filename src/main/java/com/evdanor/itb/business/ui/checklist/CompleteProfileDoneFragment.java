package com.evdanor.itb.business.ui.checklist;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.databinding.DoneCompleteProfileBinding;
import com.evdanor.itb.business.mvp.BaseBindingFragment;
import com.evdanor.itb.business.ui.community.ObserverWrapper;
import com.evdanor.itb.business.ui.setting.ViewModelFactoryLambda;
import com.evdanor.itb.business.viewmodel.CheckListViewModel;
import com.quabetro.spoonacular.search.FragmentCallbackLambda;
import com.selrovan.account.publicprofile.followees.DependencyLookup;

import app.profile.BackInterceptFragment;

import lazy.Lazy;
import lazy.LazyKt;
import lazy.LazyThreadSafetyMode;

@StabilityInferred(parameters = 0)
public final class CompleteProfileDoneFragment extends BaseBindingFragment<DoneCompleteProfileBinding> implements BackInterceptFragment {
    public static final int STABILITY_PARAMS = 0;
    /**
     * NONE takes no lock, so first access must stay on one thread. The cast in initData needs a
     * Lazy of CheckListViewModel here.
     */
    public final Object viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ViewModelFactoryLambda(26, this, new DependencyLookup(this, 11)));

    @Override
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
        ((CheckListViewModel) ((Lazy) viewModelLazy).getValue()).userFlow
                .observe(getViewLifecycleOwner(), new ObserverWrapper(new FragmentCallbackLambda(this, 25)));
    }

}
