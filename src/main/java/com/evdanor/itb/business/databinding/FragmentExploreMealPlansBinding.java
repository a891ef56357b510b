package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

/**
 * View binding of fragment_explore_meal_plans (the browse tab of the meal plans screen), with its included toolbar,
 * search bar, empty state and error row.
 */
public final class FragmentExploreMealPlansBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Toolbar_ toolbar;
    @NonNull
    public final SwipeRefreshLayout layoutRefresh;
    @NonNull
    public final RecyclerView rvFilterContainer;
    @NonNull
    public final RecyclerView rvExplore;
    @NonNull
    public final SearchBar searchBar;
    @NonNull
    public final EmptyState includeEmpty;
    @NonNull
    public final NestedScrollView svSearchEmpty;
    @NonNull
    public final Included includeErrorLoading;
    @NonNull
    public final Button ibButtonAdd;

    private FragmentExploreMealPlansBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        toolbar = new Toolbar_(rootView.findViewById(R.id.toolbar));
        layoutRefresh = rootView.findViewById(R.id.layout_refresh);
        rvFilterContainer = rootView.findViewById(R.id.rv_filter_container);
        rvExplore = rootView.findViewById(R.id.rv_explore);
        searchBar = new SearchBar(rootView.findViewById(R.id.search_bar));
        includeEmpty = new EmptyState(rootView.findViewById(R.id.include_empty));
        svSearchEmpty = rootView.findViewById(R.id.sv_search_empty);
        includeErrorLoading = new Included(rootView.findViewById(R.id.include_error_loading));
        ibButtonAdd = rootView.findViewById(R.id.ib_button_add);
    }

    @NonNull
    public static FragmentExploreMealPlansBinding bind(@NonNull View view) {
        return new FragmentExploreMealPlansBinding((FrameLayout) view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** An included view that is only shown, hidden or clicked. */
    public static class Included implements ViewBinding {
        @NonNull
        final View root;

        Included(@NonNull View root) {
            this.root = root;
        }

        @Override
        @NonNull
        public View getRoot() {
            return root;
        }
    }

    /** The included toolbar. */
    public static final class Toolbar_ extends Included {
        @NonNull
        public final Toolbar toolbar;

        Toolbar_(@NonNull Toolbar toolbar) {
            super(toolbar);
            this.toolbar = toolbar;
        }
    }

    /** The included search bar. */
    public static final class SearchBar extends Included {
        @NonNull
        public final ImageView ivBack;
        @NonNull
        public final EditText etSearch;
        @NonNull
        public final TextView tvCancel;
        @NonNull
        public final ProgressBar progressBar;
        @NonNull
        public final ImageView ivClear;

        SearchBar(@NonNull View root) {
            super(root);
            ivBack = root.findViewById(R.id.iv_back);
            etSearch = root.findViewById(R.id.et_search);
            tvCancel = root.findViewById(R.id.tv_cancel);
            progressBar = root.findViewById(R.id.progress_bar);
            ivClear = root.findViewById(R.id.iv_clear);
        }
    }

    /** The included empty state. */
    public static final class EmptyState extends Included {
        @NonNull
        public final TextView tvTitle;
        @NonNull
        public final TextView tvDescription;
        @NonNull
        public final Button btnCreate;

        EmptyState(@NonNull View root) {
            super(root);
            tvTitle = root.findViewById(R.id.tv_title);
            tvDescription = root.findViewById(R.id.tv_description);
            btnCreate = root.findViewById(R.id.btn_create);
        }
    }
}
