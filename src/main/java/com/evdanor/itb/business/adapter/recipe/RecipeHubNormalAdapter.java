/*
 * Builds a vertical recipe hub from a list of RecipeHubData by stacking one sub-adapter per
 * section inside a vlayout DelegateAdapter. An upgrade banner comes first, then a single-card
 * header for each "recipe-object" entry and a titled horizontal carousel for each "recipe-array"
 * entry. The user's pro flag sets banner and header visibility in opposite directions, and
 * hideUpgradeBanner flips both later without rebuilding. Recipe edits reach the sections through
 * updateRecipe, which each section applies by matching recipe ids; the carousel named "favorites"
 * also adds and removes cards. Clicks are throttled and forwarded to a RecipeHubListener, and no
 * click handlers are wired when that listener is null.
 */
package com.evdanor.itb.business.adapter.recipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.databinding.RecipeHubItemHeaderBinding;
import com.evdanor.itb.business.databinding.RecipeHubItemStandardCardBinding;
import com.evdanor.itb.business.databinding.RecipeHubItemStandardCardWrapperBinding;
import com.evdanor.itb.business.databinding.RecipeHubItemUpgradeBannerBinding;
import com.evdanor.itb.business.utils.RecipeHubListener;
import com.evdanor.itb.common.adapter.BaseBindingViewHolder;
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter;
import com.evdanor.itb.common.db.entities.SpoonacularRecipe;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.RecipeHubData;
import com.evdanor.itb.common.utils.GsonProvider;
import com.evdanor.itb.common.utils.NumberFormatUtils;
import com.evdanor.itb.common.utils.ClickThrottle;
import com.evdanor.itb.widget.decoration.HorizontalSpaceDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import app.imageloader.ImageLoader;
import io.reactivex.exceptions.b_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecipeHubNormalAdapter extends DelegateAdapter {
    @NonNull
    private final Context context;
    @NonNull
    private final ImageLoader listener;

    /**
     * The section list last passed to setItems, returned as is by getData; null until setItems
     * runs.
     */
    private List<RecipeHubData> data;

    public RecipeHubNormalAdapter(@NonNull Context context,
                                  VirtualLayoutManager layoutManager,
                                  @NonNull ImageLoader listener) {
        super(layoutManager);
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<RecipeHubData> data,
                         RecipeHubListener hubListener,
                         @NonNull User user) {
        // Drops the sub-adapters of any earlier call so repeated calls rebuild the hub instead of
        // appending to it.
        clear();
        this.data = data;

        // Upgrade banner.
        UpgradeBannerAdapter upgradeBannerAdapter = new UpgradeBannerAdapter();
        upgradeBannerAdapter.setup(hubListener);
        // The banner shows only for non-pro users, while headers below show only for pro users, so
        // each user sees exactly one of the two.
        upgradeBannerAdapter.setVisible(!user.isPro());
        // Added before the loop, so the banner always sits at adapter index 0.
        addAdapter(upgradeBannerAdapter);

        // Entries whose type is neither string get no adapter but still use up an index, so
        // section positions follow the data index plus one rather than adapter order. For example,
        // types [recipe-object, other, recipe-array] give the banner, a header with section 1 and
        // a carousel with section 3.
        for (int i = 0; i < data.size(); i++) {
            RecipeHubData hubData = data.get(i);
            if ("recipe-object".equals(hubData.type)) {
                HeaderRecipeAdapter headerRecipeAdapter = new HeaderRecipeAdapter(context, listener, user);
                headerRecipeAdapter.setup(i + 1, hubListener);
                headerRecipeAdapter.setVisible(user.isPro());
                // The featured entry's json holds a single recipe object, which becomes the
                // header's only item.
                SpoonacularRecipe featured = GsonProvider.getGson().fromJson(hubData.json, SpoonacularRecipe.class);
                headerRecipeAdapter.setData(Collections.singletonList(featured));
                addAdapter(headerRecipeAdapter);
            } else if ("recipe-array".equals(hubData.type)) {
                FavoritesWrapperAdapter wrapperAdapter = new FavoritesWrapperAdapter(context, listener, user);
                wrapperAdapter.setup(i + 1, hubListener);
                // Only the first entry of the wrapped list is read; the wrapper parses its json as
                // an array of recipes.
                wrapperAdapter.setData(Collections.singletonList(hubData));
                addAdapter(wrapperAdapter);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Switches a built hub to the pro layout in place: every banner is hidden and every header
     * shown, each followed by its own notify so the layout manager recounts its single row.
     */
    public void hideUpgradeBanner() {
        final int count = getAdaptersCount();
        for (int i = 0; i < count; i++) {
            Adapter adapter = findAdapterByIndex(i);
            if (adapter instanceof UpgradeBannerAdapter) {
                ((UpgradeBannerAdapter) adapter).setVisible(false);
                adapter.notifyDataSetChanged();
            }

            if (adapter instanceof HeaderRecipeAdapter) {
                ((HeaderRecipeAdapter) adapter).setVisible(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Broadcasts a changed recipe to every header and carousel; each one ignores it unless it
     * holds a recipe with the same id.
     */
    public void updateRecipe(SpoonacularRecipe recipe) {
        int adapterCount = getAdaptersCount();
        for (int i = 0; i < adapterCount; i++) {
            Adapter adapter = findAdapterByIndex(i);
            if (adapter instanceof HeaderRecipeAdapter) {
                HeaderRecipeAdapter headerRecipeAdapter = (HeaderRecipeAdapter) adapter;
                headerRecipeAdapter.onRecipeChanged(recipe);
            } else if (adapter instanceof FavoritesWrapperAdapter) {
                FavoritesWrapperAdapter favoritesWrapperAdapter = (FavoritesWrapperAdapter) adapter;
                favoritesWrapperAdapter.onRecipeChanged(recipe);
            }
        }
    }

    public List<RecipeHubData> getData() {
        return data;
    }

    /**
     * Horizontal card list used inside each carousel; it reports its owning section's position
     * with each favorite click.
     */
    static class StandardCardAdapter extends BaseVLayoutAdapter<RecipeHubItemStandardCardBinding, SpoonacularRecipe> {
        @NonNull
        private final Context context;
        @NonNull
        private final ImageLoader callback;
        @NonNull
        private final User user;

        private RecipeHubListener listener;
        private int sectionPosition;

        StandardCardAdapter(@NonNull Context context,
                            @NonNull ImageLoader callback,
                            @NonNull User user) {
            this.context = context;
            this.callback = callback;
            this.user = user;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recipe_hub_standard_card;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void bindItem(@NonNull BaseBindingViewHolder<RecipeHubItemStandardCardBinding> holder, int position) {
            SpoonacularRecipe item = items.get(position);
            holder.binding.nameText.setText(item.name);
            holder.binding.favoriteIcon.setImageResource(
                    item.isFavorite ? R.drawable.vec_favorite_fill : R.drawable.vec_favorite_empty);
            holder.binding.descText.setText(item.getDescription(user));
            // Shows the value b_2.p returns for the item, the user's loss plan and a factor of
            // 1.0, passed through NumberFormatUtils with 0 as its second argument.
            holder.binding.pointsText.setText(NumberFormatUtils.format(b_2.p(item, user.getLossPlan(), 1.0), 0));

            callback.loadThumbnail(context, item.logo, holder.binding.logoImage);
            holder.binding.pointsLayout.setVisibility(View.VISIBLE);
            // The description set above is hidden here along with the spacer, so cards show only
            // name, logo, favorite icon and points.
            holder.binding.spacer.setVisibility(View.GONE);
            holder.binding.descText.setVisibility(View.GONE);

            // Without a listener the favorite icon gets no click handler at all.
            if (listener != null) {
                ClickThrottle.throttleClicks(holder.binding.favoriteIcon, o -> onItemClick(item, position, o));
            }
        }

        /**
         * Call before binding; sectionPosition and listener are read on every click.
         */
        void setup(int sectionPosition, RecipeHubListener listener) {
            this.sectionPosition = sectionPosition;
            this.listener = listener;
        }

        private void onItemClick(SpoonacularRecipe item, int position, Object o) throws Exception {
            listener.onFavoriteClick(item, sectionPosition, position);
        }
    }

    /**
     * Shows one featured recipe; its row count comes only from the visible flag, so setData must
     * have put a recipe in items before it is made visible.
     */
    static class HeaderRecipeAdapter extends BaseVLayoutAdapter<RecipeHubItemHeaderBinding, SpoonacularRecipe> {
        @NonNull
        private final Context context;
        @NonNull
        private final ImageLoader callback;
        private final User user;

        private RecipeHubListener listener;
        /**
         * Starts false, so a header shows nothing until setVisible(true).
         */
        private boolean visible;
        private int sectionPosition;

        HeaderRecipeAdapter(Context context,
                            @NonNull ImageLoader callback,
                            User user) {
            this.context = context;
            this.callback = callback;
            this.user = user;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recipe_hub_header;
        }

        @Override
        public void bindItem(@NonNull BaseBindingViewHolder<RecipeHubItemHeaderBinding> holder, int position) {
            SpoonacularRecipe item = items.get(position);
            holder.binding.nameText.setText(item.name);
            holder.binding.favoriteIcon.setImageResource(
                    item.isFavorite ? R.drawable.vec_favorite_fill : R.drawable.vec_favorite_empty);
            holder.binding.pointsText.setText(NumberFormatUtils.format(b_2.p(item, user.getLossPlan(), 1.0), 0));

            holder.binding.pointsLayout.setVisibility(View.VISIBLE);

            callback.loadThumbnail(context, item.logo, holder.binding.logoImage);

            if (listener != null) {
                // The whole card opens the recipe, while the favorite icon inside it reports a
                // favorite toggle; both pass the same section and item positions.
                ClickThrottle.throttleClicks(holder.binding.getRoot(), o -> onHeaderClick(item, position, o));
                ClickThrottle.throttleClicks(holder.binding.favoriteIcon, o -> onItemClick(item, position, o));
            }
        }

        void setup(int sectionPosition, RecipeHubListener listener) {
            this.sectionPosition = sectionPosition;
            this.listener = listener;
        }

        /**
         * Replaces the featured recipe only when the ids match, keeping the header on the same
         * recipe rather than following whatever was edited.
         */
        void onRecipeChanged(SpoonacularRecipe recipe) {
            if (items.size() > 0) {
                SpoonacularRecipe oldRecipe = items.get(0);
                if (recipe.id.equals(oldRecipe.id)) {
                    setData(Collections.singletonList(recipe));
                    notifyDataSetChanged();
                }
            }
        }

        private void onHeaderClick(SpoonacularRecipe item, int position, Object o) throws Exception {
            listener.onRecipeClick(item, sectionPosition, position);
        }

        private void onItemClick(SpoonacularRecipe item, int position, Object o) throws Exception {
            listener.onFavoriteClick(item, sectionPosition, position);
        }

        @Override
        public int getItemCount() {
            // One row when visible and none when hidden, whatever items holds.
            return visible ? 1 : 0;
        }

        void setVisible(boolean visible) {
            this.visible = visible;
        }
    }

    /**
     * Wraps a whole titled carousel as one row of the outer list; the inner StandardCardAdapter
     * holds the recipe cards.
     */
    static class FavoritesWrapperAdapter extends BaseVLayoutAdapter<RecipeHubItemStandardCardWrapperBinding, RecipeHubData> {
        @NonNull
        private final Context context;

        /**
         * Created once per wrapper and reused across binds, so its listener and section position
         * survive rebinding.
         */
        private final StandardCardAdapter itemAdapter;
        private RecipeHubListener listener;
        /**
         * Parsed recipes of this section; the card adapter is handed this list on each bind.
         */
        private List<SpoonacularRecipe> favorites = new ArrayList<>();
        /**
         * True while the section has at least one recipe; drives whether the row exists.
         */
        private boolean visible;
        private int sectionPosition;

        FavoritesWrapperAdapter(@NonNull Context context,
                                @NonNull ImageLoader imageLoader,
                                @NonNull User user) {
            this.context = context;
            itemAdapter = new StandardCardAdapter(context, imageLoader, user);
        }

        void setup(int sectionPosition, RecipeHubListener listener) {
            this.sectionPosition = sectionPosition;
            this.listener = listener;
            itemAdapter.setup(sectionPosition, listener);
        }

        void onRecipeChanged(SpoonacularRecipe recipe) {
            // The favorites section adds or removes cards; other sections only replace the matching card.
            if (items.size() > 0) {
                // The section name decides the mode, compared without case, so "Favorites" and
                // "FAVORITES" both count.
                if ("favorites".equalsIgnoreCase(items.get(0).name)) {
                    updateFavorites(recipe);
                } else {
                    replaceRecipe(recipe);
                }
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recipe_hub_standard_card_wrapper;
        }

        @Override
        public void bindItem(@NonNull BaseBindingViewHolder<RecipeHubItemStandardCardWrapperBinding> holder, int position) {
            // The wrapper has at most one row, so it always reads entry 0 regardless of position.
            RecipeHubData data = items.get(0);
            holder.binding.titleText.setText(data.name);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.binding.recyclerView.setLayoutManager(layoutManager);
            // Guarded by the count because the same RecyclerView is rebound, and adding the
            // decoration each time would stack the spacing.
            if (holder.binding.recyclerView.getItemDecorationCount() == 0) {
                holder.binding.recyclerView.addItemDecoration(new HorizontalSpaceDecoration(context));
            }
            // Turning off change animations stops notifyItemChanged on a card from cross-fading
            // it.
            if (holder.binding.recyclerView.getItemAnimator() != null) {
                ((SimpleItemAnimator) holder.binding.recyclerView.getItemAnimator())
                        .setSupportsChangeAnimations(false);
            }
            itemAdapter.setData(favorites);
            holder.binding.recyclerView.setAdapter(itemAdapter);
            // The see-all link needs three or more recipes: two keep it GONE, three make it
            // VISIBLE.
            holder.binding.seeAllText.setVisibility(favorites.size() >= 3 ? View.VISIBLE : View.GONE);

            if (listener != null) {
                itemAdapter.setOnItemClickListener(this::onFavoriteItemClick);
                ClickThrottle.throttleClicks(holder.binding.seeAllText, o -> onMoreClick(data, o));
            }
        }

        private void onFavoriteItemClick(int pos) {
            // Looks the tapped card up in the card adapter's current data, so the position must
            // match that list.
            SpoonacularRecipe item = itemAdapter.getData().get(pos);
            listener.onRecipeClick(item, sectionPosition, pos);
        }

        /**
         * Expects at least one entry and reads only the first; its json is parsed as a recipe
         * array, and an empty array leaves the section hidden.
         */
        @Override
        public void setData(List<RecipeHubData> data) {
            super.setData(data);
            Gson gson = GsonProvider.getGson();
            Type type = new TypeToken<List<SpoonacularRecipe>>() {
            }.getType();
            favorites = gson.fromJson(items.get(0).json, type);
            visible = favorites.size() > 0;
        }

        /**
         * Applies one favorite toggle to the favorites carousel; notifications target row 0
         * because the whole carousel is the wrapper's only row, and rebinding it hands the card
         * adapter the updated list.
         */
        private void updateFavorites(SpoonacularRecipe recipe) {
            Gson gson = GsonProvider.getGson();
            Type type = new TypeToken<List<SpoonacularRecipe>>() {
            }.getType();

            // First favorite on an empty section: the list and its backing entry are rebuilt from
            // scratch and the row is inserted, since before this the wrapper had no row.
            if (recipe.isFavorite && favorites.size() == 0) {
                favorites = new ArrayList<>();
                favorites.add(recipe);
                JsonElement jsonElement = gson.toJsonTree(favorites, type);
                items = Collections.singletonList(new RecipeHubData("Favorites", "recipe-array", jsonElement));
                visible = true;
                notifyItemInserted(0);
                return;
            }

            // Unfavoriting the last remaining recipe removes the row only if the ids match; with
            // any other id nothing changes, and the return skips the general branches below either
            // way.
            if (!recipe.isFavorite && favorites.size() == 1) {
                if (recipe.id.equals(favorites.get(0).id)) {
                    favorites = new ArrayList<>();
                    JsonElement jsonElement = gson.toJsonTree(favorites, type);
                    items = Collections.singletonList(new RecipeHubData("Favorites", "recipe-array", jsonElement));
                    visible = false;
                    notifyItemRemoved(0);
                }
                return;
            }

            // A newly favorited recipe goes to the front; one already listed is replaced where it
            // stands, keeping its place.
            if (recipe.isFavorite) {
                int existing = -1;
                for (int i = 0; i < favorites.size(); i++) {
                    if (recipe.id.equals(favorites.get(i).id)) {
                        existing = i;
                        break;
                    }
                }
                if (existing != -1) {
                    favorites.set(existing, recipe);
                } else {
                    favorites.add(0, recipe);
                }
                notifyItemChanged(0);
            } else {
                StandardCardAdapter cardAdapter = getItemAdapter();
                int idx = -1;
                // The index is found in the card adapter's data but removed from favorites, which
                // relies on both lists having the same order after the last bind. For example,
                // cards [A, B, C] and unfavoriting B give index 1 and leave [A, C].
                for (int i = 0; i < cardAdapter.getData().size(); i++) {
                    SpoonacularRecipe oldRecipe = cardAdapter.getData().get(i);
                    if (recipe.id.equals(oldRecipe.id)) {
                        idx = i;
                        break;
                    }
                }
                if (idx != -1) {
                    favorites.remove(idx);
                    notifyItemChanged(0);
                }
            }
        }

        /**
         * Used for non-favorites sections: an edited recipe swaps in for its first matching card,
         * and only that card is redrawn.
         */
        private void replaceRecipe(SpoonacularRecipe recipe) {
            // A hidden section has no bound cards to update, so it returns early.
            if (!visible) {
                return;
            }

            StandardCardAdapter cardAdapter = getItemAdapter();
            for (int i = 0; i < cardAdapter.getData().size(); i++) {
                SpoonacularRecipe oldRecipe = cardAdapter.getData().get(i);
                if (recipe.id.equals(oldRecipe.id)) {
                    cardAdapter.getData().set(i, recipe);
                    cardAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

        /**
         * Hands the section's name and type with the current favorites list to the listener for
         * the full results screen.
         */
        private void onMoreClick(RecipeHubData data, Object o) throws Exception {
            listener.openRecipeResults(data.name, data.type, favorites);
        }

        @Override
        public int getItemCount() {
            return visible ? 1 : 0;
        }

        StandardCardAdapter getItemAdapter() {
            return itemAdapter;
        }
    }

    /**
     * Single-row upgrade prompt that carries no data; items is never read.
     */
    static class UpgradeBannerAdapter extends BaseVLayoutAdapter<RecipeHubItemUpgradeBannerBinding, Object> {
        private RecipeHubListener listener;
        private boolean visible;

        @Override
        public int getLayoutId() {
            return R.layout.item_recipe_hub_upgrade_banner;
        }

        @Override
        public void bindItem(@NonNull BaseBindingViewHolder<RecipeHubItemUpgradeBannerBinding> holder, int position) {
            // The whole banner is the click target, wired only when a listener was given through
            // setup.
            if (listener != null) {
                ClickThrottle.throttleClicks(holder.binding.getRoot(), this::onUpgradeClick);
            }
        }

        private void onUpgradeClick(Object o) throws Exception {
            listener.onUpgradeClick();
        }

        /**
         * Like the header, the row count depends only on the visible flag, which starts false.
         */
        @Override
        public int getItemCount() {
            return visible ? 1 : 0;
        }

        void setup(RecipeHubListener listener) {
            this.listener = listener;
        }

        void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
