package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.Category

suspend fun CommunityPresenter.getCategoriesCoroutine(): List<Category> {
    // Nothing is caught here, so API failures reach the caller.
    return dataSource.api.fetchGroupCategories()
}
