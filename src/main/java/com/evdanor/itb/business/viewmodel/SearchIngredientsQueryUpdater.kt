/*
 * Stores the given query as the view model's current search key.
 */
package com.evdanor.itb.business.viewmodel

suspend fun SearchIngredientsQueryUpdater(viewModel:SearchIngredientsViewModel,query:String){

    viewModel.searchKey = query
}
