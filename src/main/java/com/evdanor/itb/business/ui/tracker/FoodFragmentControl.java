/*
 * Base for the food-tracker list pages: it binds the RecyclerView, reads the date and meal type
 * from the arguments, and builds the subclass's adapter once a user is available. initClick must
 * run after initView, because setupRecyclerView uses the RecyclerView that initView binds. When
 * the view model has no user yet, adapter creation waits for the user resource. Search events are
 * stored in shared fields and passed to the subclass's onSearch, and subclasses share
 * foodViewModel.
 */
package com.evdanor.itb.business.ui.tracker;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.FoodAdapter;
import com.evdanor.itb.business.viewmodel.FoodViewModel;
import com.evdanor.itb.common.base.BaseFragment;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.DiaryEntryType;
import com.evdanor.itb.common.entities.Resource;
import com.evdanor.itb.common.entities.Restaurant;
import com.evdanor.itb.common.eventbus.TrackEvents;
import com.google.common.base.CaseFormat;

import java.util.Optional;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import callback.ResultCallback;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import timber.log.Timber;

public abstract class FoodFragmentControl extends BaseFragment {
    @Nullable
    protected String source;
    @Nullable
    protected String meal;

    protected VirtualLayoutManager layoutManager;
    protected int pageIndex = 1;

    protected DateTime selectedDate;
    protected DiaryEntryType trackType;
    protected String searchKey;
    protected FoodAdapter adapter;

    private RecyclerView recyclerView;


    protected final kotlin.Lazy<FoodViewModel> foodViewModel = lazyViewModel(this, FoodViewModel.class);

    /** A view model of the fragment, from Koin on first use. */
    static <T extends ViewModel> kotlin.Lazy<T> lazyViewModel(Fragment fragment, Class<T> type) {
        // The lambda defers the Koin lookup until the first getValue, so the fragment's view-model
        // store is only touched then; the Lazy caches the result after that.
        return kotlin.LazyKt.lazy(() -> GetViewModelKt.resolveViewModel(
                JvmClassMappingKt.getKotlinClass(type), fragment.getViewModelStore(), null,
                fragment.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(fragment), null));
    }

    public static void handleUserResource(FoodFragmentControl f, Resource<Optional<User>> userResource) {
        f.onUserResource(userResource);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tracker_recyclerview;
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_container);
    }

    /**
     * Receives the layout manager created in setupRecyclerView and a non-null user. The inner
     * adapter of the returned object is attached to the list.
     */
    public abstract FoodAdapter createAdapter(VirtualLayoutManager layoutManager, @NonNull User user);

    @Override
    protected void initClick() {
        Bundle args = getArguments();
        if (null != args) {
            selectedDate = (DateTime) args.getSerializable("selected_date");
            int trackTypeId = args.getInt("trackType", 0);
            // The stored id goes through DbConverters to a DiaryEntryType; a missing entry
            // defaults to 0.
            trackType = DbConverters.toMealType(trackTypeId);
            // meal is the enum name converted from UPPER_UNDERSCORE to UPPER_CAMEL, so a constant
            // named SOME_MEAL would become SomeMeal.
            meal = CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, trackType.toString());
        }

        setupRecyclerView();
    }

    @Subscribe
    public void foodSearchEvent(TrackEvents.FoodSearchEvent e) {
        // The fields are stored before onSearch runs so that later taps and reloads use the latest
        // key, meal and source.
        this.searchKey = e.searchKey;
        this.meal = e.meal;
        this.source = e.source;

        onSearch(
                e.searchKey,
                this.source,
                this.meal
        );
    }

    protected abstract void onSearch(String keywords, String source, String meal);

    private void setupAdapter(@NonNull User user) {
        adapter = createAdapter(layoutManager, user);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A drag or fling hides the keyboard; returning to idle does nothing.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    hideKeyboard();
                }
            }
        });
        recyclerView.setAdapter(adapter.getAdapter());
    }

    private void setupRecyclerView() {
        // The layout manager is created before any adapter because createAdapter receives it.
        layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps the pool at 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);

        User user = foodViewModel.getValue().getUser();
        if (user == null) {
            Timber.e("User is null for FoodFragmentControl when initializing recycler view");
            // Without a user, adapter setup waits for the user resource, and the observer is tied
            // to the view lifecycle.
            foodViewModel.getValue().getUserResource().observe(getViewLifecycleOwner(), it -> onUserResource(it));
        } else {
            setupAdapter(user);
        }
    }

    private void onUserResource(Resource<Optional<User>> userResource) {
        // A resource with null data or an empty Optional counts as no user and goes to u0 instead
        // of building the adapter.
        boolean emptyUser = userResource.data == null || !userResource.data.isPresent();
        if (emptyUser) {
            u0();
        } else {
            setupAdapter(userResource.data.get());
        }
    }

    protected void requestRestaurants() {
        // The fetched restaurants are only logged here; nothing is stored on the fragment.
        foodViewModel.getValue().getRestaurants(new ResultCallback<List<Restaurant>>() {
            @Override
            public void onSuccess(@NonNull String message, List<Restaurant> data) {
                super.onSuccess(message, data);
                Timber.d("BaseFragment:%s", "requestRestaurantData");
            }
        });
    }
}
