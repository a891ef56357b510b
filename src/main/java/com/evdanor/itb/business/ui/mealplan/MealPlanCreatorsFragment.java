/*
 * Shows a pull-to-refresh, paged list of top meal plan creators. The constructor asks Koin for
 * lazy handles to the view model and the image loader. initView wires the toolbar, the refresh
 * spinner, the scroll-driven paging listener and the adapter. initData observes the view model's
 * creators resource and uses it to drive the spinner and the error view, and to feed each
 * successful list into the adapter. The observer writes into the adapter field, which only
 * initView assigns.
 */
package com.evdanor.itb.business.ui.mealplan;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.mealplan.MealPlanCreatorAdapter;
import com.evdanor.itb.business.databinding.MealPlanCreatorsViewBinding;
import com.evdanor.itb.business.mvp.BaseBindingFragment;
import com.evdanor.itb.business.utils.PagingListener;
import app.imageloader.ImageLoader;
import app.mealplan.callbacks.MealPlanCreatorsHolder;
import kotlin.Lazy;
import navigation.FragmentNavigationKt;
import org.koin.java.KoinJavaComponent;

@StabilityInferred(parameters = 0)
public final class MealPlanCreatorsFragment extends BaseBindingFragment<MealPlanCreatorsViewBinding> {
    public static final int STABLE = 0;
    /**
     * Holds a kotlin Lazy from KoinJavaComponent.inject. The view model is resolved on the first
     * getValue call and cast at each use, so every call site below shares one instance.
     */
    public final Object viewModel$delegate;
    public final Object imageLoader$delegate;
    public MealPlanCreatorAdapter adapter;

    public MealPlanCreatorsFragment() {
        this.viewModel$delegate = KoinJavaComponent.inject(MealPlanCreatorsViewModel.class);
        this.imageLoader$delegate = KoinJavaComponent.inject(ImageLoader.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.meal_plan_creators_fragment;
    }

    @Override
    public final void initView() {
        // The toolbar's navigation icon pops this fragment through the shared navigation helper.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> FragmentNavigationKt.navigateBack(this));
        binding.toolbarLayout.toolbar.setTitle(getString(R.string.top_meal_plan_creators));
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.color_main_blue));
        // Pull-to-refresh only asks the view model to refresh. The spinner is turned off later by
        // the observed status in initData, not here.
        binding.refreshLayout.setOnRefreshListener(() -> ((MealPlanCreatorsViewModel) ((Lazy) this.viewModel$delegate).getValue()).refresh());
        // The view model itself is handed to PagingListener, so scroll events on the list reach it
        // and it can load further pages.
        binding.rvCreators.addOnScrollListener(new PagingListener((MealPlanCreatorsViewModel) ((Lazy) this.viewModel$delegate).getValue()));
        binding.rvCreators.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        // The adapter reuses the injected image loader and gets a MealPlanCreatorsHolder built
        // around this fragment.
        MealPlanCreatorAdapter mealPlanCreatorAdapter = new MealPlanCreatorAdapter((ImageLoader) ((Lazy) this.imageLoader$delegate).getValue(), new MealPlanCreatorsHolder(this));
        binding.rvCreators.setAdapter(mealPlanCreatorAdapter);
        // Stored for initData's observer, which replaces the adapter's data on each success.
        this.adapter = mealPlanCreatorAdapter;
    }

    @Override
    public final void initData() {
        ((MealPlanCreatorsViewModel) ((Lazy) this.viewModel$delegate).getValue()).getCreators().observe(this, resource -> {
            MealPlanCreatorsViewBinding views = binding;
            // START and LOADING show the refresh spinner; an error shows the error view, a page hides it.
            views.refreshLayout.setRefreshing(resource.status == com.evdanor.itb.common.entities.Status.LOADING
                || resource.status == com.evdanor.itb.common.entities.Status.START);
            // An error shows the error layout but leaves the adapter untouched, so rows from an
            // earlier success stay as they were.
            if (resource.isError()) {
                views.layoutError.getRoot().setVisibility(android.view.View.VISIBLE);
            } else if (resource.isSuccess()) {
                views.layoutError.getRoot().setVisibility(android.view.View.GONE);
                // The new ArrayList copies resource.data, so later changes to the resource's list
                // do not reach the adapter. notifyDataSetChanged then rebinds every row.
                adapter.setData(new java.util.ArrayList<>(resource.data));
                adapter.notifyDataSetChanged();
            }
        });
    }
}
