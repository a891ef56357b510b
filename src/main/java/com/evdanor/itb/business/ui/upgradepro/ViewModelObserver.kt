/*
 * Feeds LiveData changes into one of two view models, with the kind number choosing the casts.
 * Kind 0 copies a promo code resource into the add-promo-code model, and any other kind routes an
 * activity list through the activity model. The data argument is a LiveData source for kind 0 and
 * a user id string otherwise.
 */
package com.evdanor.itb.business.ui.upgradepro

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.CallbackDispatcher2
import com.evdanor.itb.business.viewmodel.ActivityViewModel
import com.evdanor.itb.common.entities.PromoCode
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.common.utils.RxSchedulers

class ViewModelObserver(
    private val viewModel: ViewModel, private val data: Any, private val kind: Int
) : Observer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any) {
        when ( kind) {
            0 -> {
                val resource = value as Resource<*>
                val model = viewModel as AddPromoCodeViewModel
                val source = data as LiveData<*>
                model.promoCodeResult.value = resource as Resource<PromoCode>
                val status = resource.status
                // Stop listening once the request has finished
                if (status == Status.SUCCESS || status == Status.ERROR) {
                    // LOADING or any other status keeps the source attached, so later updates
                    // still arrive.
                    model.promoCodeResult.removeSource(source)
                }
            }
            else -> {
                val list = value as List<*>
                val model = viewModel as ActivityViewModel
                val prefs = ChecklistPrefsHolder.defaultInstance
                val key = prefs.accessToken + "activity_list"
                val activityList = model.resultsData
                // When the flag for this access token is set, the received list is posted as is.
                // Otherwise the search source is detached and the list is fetched again from the
                // repository for this id.
                if (prefs.preferences.getBoolean(key, false)) {
                    activityList.postValue(list)
                } else {
                    activityList.removeSource(model.searchSource)
                    val id = data as String
                    val disposable = (model.repository.queryUserActivities(id) as io.reactivex.Observable<Any>).compose(RxSchedulers.applySchedulers())
                        .subscribe(CallbackDispatcher2(20, model, id), androidx.media3.extractor.mp3.a_2(17))
                    model.disposables.add(disposable)
                }
            }
        }
    }
}
