package com.evdanor.itb.business.ui.mealplan;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.mealplan.MealPlanCreatorAdapter;
import com.evdanor.itb.business.databinding.MealPlanCreatorsViewBinding;
import com.evdanor.itb.business.mvp.BaseBindingFragment;
import com.evdanor.itb.business.ui.community.FunctionObserver;
import com.evdanor.itb.business.utils.PagingListener;
import com.google.android.material.textfield.t_2;

/**
 * Lists meal plan creators in a RecyclerView, with pull-to-refresh, paging driven by scrolling and
 * dividers between rows.
 */
@StabilityInferred(parameters = 0)
public final class MealPlanCreatorsFragment extends BaseBindingFragment<MealPlanCreatorsViewBinding> {
    public static final int STABLE = 0;
    public final Object viewModel$delegate;
    public final Object imageLoader$delegate;
    public MealPlanCreatorAdapter adapter;

    public MealPlanCreatorsFragment() {
        p2.l0 descriptorProvider;
        descriptorProvider = new p2.l0(this, 1);
        // The view model and the image loader are held through these delegates and read with
        // getValue() wherever they are used.
        this.viewModel$delegate = tf.k_2.b(tf.l_2.NONE, new o2.j_2(this, descriptorProvider, 14));
        this.imageLoader$delegate = tf.k_2.b(tf.l_2.SYNCHRONIZED, new p2.l0(this, 0));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.meal_plan_creators_fragment;
    }

    @Override
    public final void initView() {
        ((MealPlanCreatorsViewBinding) binding).toolbarLayout.toolbar.setNavigationOnClickListener(new t_2(this, 23));
        ((MealPlanCreatorsViewBinding) binding).toolbarLayout.toolbar.setTitle(getString(R.string.top_meal_plan_creators));
        ((MealPlanCreatorsViewBinding) binding).refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.color_main_blue));
        ((MealPlanCreatorsViewBinding) binding).refreshLayout.setOnRefreshListener(new p2.i(this, 15));
        ((MealPlanCreatorsViewBinding) binding).rvCreators.addOnScrollListener(new PagingListener((MealPlanCreatorsViewModel) ((tf.i) this.viewModel$delegate).getValue()));
        ((MealPlanCreatorsViewBinding) binding).rvCreators.addItemDecoration(new DividerItemDecoration(requireContext(), 1));
        MealPlanCreatorsFragment mealPlanCreatorsFragment = this;
        MealPlanCreatorAdapter mealPlanCreatorAdapter = new MealPlanCreatorAdapter((l3.j_2) ((tf.i) this.imageLoader$delegate).getValue(), new p2.k0_2(mealPlanCreatorsFragment));
        ((MealPlanCreatorsViewBinding) binding).rvCreators.setAdapter(mealPlanCreatorAdapter);
        // Kept in a field so code outside initView can reach the adapter after it is attached.
        this.adapter = mealPlanCreatorAdapter;
    }

    @Override
    public final void initData() {
        ((MealPlanCreatorsViewModel) ((tf.i) this.viewModel$delegate).getValue()).creators.observe(this, new FunctionObserver(new o2.v_2(this, 4), (byte) 0));
    }
}
