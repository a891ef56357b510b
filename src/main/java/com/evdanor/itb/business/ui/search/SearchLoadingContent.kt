package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comment.posting.ActionHandler

class SearchLoadingContent(val fragment: SeeAllRestaurantsFragment) {
    @Composable
    operator fun invoke() {
        // Each collectAsState subscribes to its flow and triggers recomposition when the value
        // changes.
        // The view model's state holds the filtered restaurants, grouped by initial, with the index.
        val isLoading by fragment.viewModel.loading.collectAsState()
        val restaurantsFiltered by fragment.viewModel.state.collectAsState()
        val isLoadingState = isLoading

        if (isLoadingState) {
            // The indicator's own align(Center) overrides the Box's TopStart alignment.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(60.dp)
                        .align(Alignment.Center)
                )
            }
        }

        // The list is drawn whether or not loading is in progress, so the spinner sits above the
        // current restaurants rather than replacing them.
        // A picked restaurant opens its foods; letters and headers do nothing here.
        fragment.renderRestaurants(
            restaurants = restaurantsFiltered.restaurantsByAzSection.items,
            sectionIndexItems = restaurantsFiltered.sectionIndexItems,
            onClick = { (it as? SearchSectionsHolder.RestaurantItem)?.let { item -> ActionHandler(fragment, 24)(item.restaurant) } }
        )
    }
}
