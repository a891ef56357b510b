package com.evdanor.itb.business.service

import com.android.billingclient.api.f_2
import com.evdanor.itb.business.ui.community.InvitePhoneContactFragment
import com.evdanor.itb.business.ui.search.BitesRange
import com.evdanor.itb.business.ui.setting.ViewModelFactoryLambda
import com.evdanor.itb.common.billing.GooglePlayBilling
import com.quabetro.search.R
import com.quabetro.search.createfood.CreateFoodFragment
import com.quabetro.search.createrecipe.AddInstructionAction
import com.quabetro.search.createrecipe.CreateRecipeClickAction
import com.quabetro.search.createrecipe.SheetTypeSelectAction
import com.quabetro.spoonacular.favorites.FavoritesViewModel
import com.selrovan.compose.widgets.QueryHolder
import app.db.converters.AsciiEncoder
import app.comment.posting.ActionHandler
import navigation.popBackStack
import navigation.startFragment

// DispatchFunction's branches whose screens are not in the build yet (out of the build); they move back into
// DispatchFunction.invoke when their screens build.
internal fun dispatchFunctionRest(target: Any, type: Int): Any = when (type) {
        1 -> {
            (target as InvitePhoneContactFragment).viewModel.notifyInRealTimeChecked.value = false
            // An assignment is not an expression, so Unit is returned explicitly to satisfy Any.
            Unit
        }
        8 -> {
            // Fails with IllegalArgumentException and this message when appContext is null.
            with(target as GooglePlayBilling) {
                f_2(
                    AsciiEncoder(5),
                    requireNotNull(appContext) { "Please provide a valid Context." },
                    this
                )
            }
        }
    else -> throw IllegalStateException("No DispatchFunction branch " + type)
}
