/*
 * For each query string, runs the restaurant search on the view model and then emits its
 * restaurants property downstream.
 */
package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class RestaurantQueryCollector(
    val upstream: FlowCollector<Any?>,
    val viewModel: SeeAllRestaurantsViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val query = value

        viewModel.searchRestaurants(query)

        upstream.emit(viewModel.restaurants)
    }
}
