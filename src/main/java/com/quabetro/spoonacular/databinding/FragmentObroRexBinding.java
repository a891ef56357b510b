package com.quabetro.spoonacular.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.quabetro.spoonacular.R;

/**
 * The recipe hub's view binding (fragment_spoonacular_hub): its toolbar, its search, favourites and meal plan
 * buttons and its compose view.
 */
public final class FragmentObroRexBinding implements ViewBinding {
	public final LinearLayout root;

	public final Toolbar toolbar;

	public final TextView btSearch;

	public final TextView btFavorites;

	public final TextView btMealplan;

	public final ComposeView composeView;

	private FragmentObroRexBinding(LinearLayout root, Toolbar toolbar, TextView btSearch, TextView btFavorites,
			TextView btMealplan, ComposeView composeView) {
		this.root = root;
		this.toolbar = toolbar;
		this.btSearch = btSearch;
		this.btFavorites = btFavorites;
		this.btMealplan = btMealplan;
		this.composeView = composeView;
	}

	@Override
	public LinearLayout getRoot() {
		return root;
	}

	public static FragmentObroRexBinding bind(View view) {
		return new FragmentObroRexBinding((LinearLayout) view, view.findViewById(R.id.toolbar), view.findViewById(R.id.bt_search),
				view.findViewById(R.id.bt_favorites), view.findViewById(R.id.bt_mealplan), view.findViewById(R.id.compose_view));
	}
}
