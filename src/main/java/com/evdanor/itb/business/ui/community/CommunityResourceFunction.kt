/*
 * Maps a numeric case id, fixed at construction, to one small conversion of an untyped input, so a
 * single Function1 class can stand in for many different lambdas. Each branch first casts the
 * input to the type it expects, so an input of the wrong type throws ClassCastException. The
 * branches unwrap or wrap Resource values, log failures and return a neutral result, pull fields
 * out of view state or search items, or pass layout params to the progress layouts. Ids 0 to 28
 * each have their own branch, and any other id falls to the Throwable branch at the end.
 */
package com.evdanor.itb.business.ui.community

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.ui.progress.ProgressActivityLayout
import com.evdanor.itb.business.ui.progress.ProgressFoodLayout
import com.evdanor.itb.business.ui.progress.ProgressWeightLayout
import com.evdanor.itb.business.ui.search.FilterBrandType
import com.evdanor.itb.business.viewmodel.UpgradeViewState
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.PromoCode
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.S3Uploads
import io.reactivex.Completable
import logging.Logger
import io.reactivex.Observable as RxObservable
import org.greenrobot.eventbus.EventBus
import app.callbacks4.ResponseData
import searchmodel.SearchItem
import searchmodel.SearchTab

class CommunityResourceFunction(val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when(caseId){
            0->{
                // A null data field is allowed here; the update event goes to the default EventBus
                // only for a post with a non-empty id, and Unit is returned either way.
                val post = (input as Resource<*>).data as Post?
                if (post != null && !post.id.isNullOrEmpty()) {
                    EventBus.getDefault().post(CommunityEvents.PostEvent(CommunityEvents.Status.UPDATE, post))
                }
                Unit
            }
            1->{
                (input as Resource<*>)
                // The incoming resource is only type-checked; the result is a new live data that
                // already holds a start resource.
                MutableLiveData(Resource.start<Any>())
            }
            2->{
                // The failure is logged under a fixed label and then swallowed by returning Unit.
                Logger.logFailure(input as Throwable, "force restore")
                Unit
            }
            3->{
                (input as UpgradeViewState).let {
                    // Packs the two product fields and the variant type into one Triple; id 25
                    // builds exactly the same value.
                    Triple(
                        it.yearlyProduct,
                        it.sixMonthProduct,
                        it.variantType
                    )
                }
            }
            // Ids 7, 8, 9, 10 and 12 only check the input type through the cast and return Unit.
            7->{
                (input as FilterBrandType)
                Unit
            }
            9->{
                (input as FilterBrandType)
                Unit
            }
            10->{
                (input as String)
                Unit
            }
            12->{
                (input as FilterBrandType)
                Unit
            }
            13->{
                (input as Boolean?) == true
            }
            14->{
                (input as Throwable)
                // The error is dropped and an already completed Completable is returned, so a
                // downstream chain carries on as if the work had succeeded.
                Completable.complete()
            }
            15->{
                Resource.success(input as Unit)
            }
            16->{
                (input as Throwable?)
                Logger.logMessage("Could not update health connect property")
                Unit
            }
            18->{
                (input as Throwable?)
                Logger.logMessage("Could not update health connect property")
                Unit
            }
            19->{
                (input as DialogFragment).dismiss()
                Unit
            }
            20->{
                (input as CharSequence).let(CharSequence::toString)
            }
            21->{
                (input as PromoCode).let {
                    // Equality with PromoCode.empty decides the result: any other code is a
                    // success, while the empty code becomes an error with code 1 that still
                    // carries the empty code as its data.
                    if (it != PromoCode.empty)
                        Resource.success(it)
                    else Resource.error<Any>(
                        1,
                        "",
                        PromoCode.empty
                    )
                }
            }
            22->{
                (input as Unit).let {
                    Resource.success(it)
                }
            }
            23->{
                (input as Resource<*>).let {
                    // Ids 23 and 24 ignore the resource and return a new live data with no value
                    // set.
                    MutableLiveData<Any>()
                }
            }
            24->{
                (input as Resource<*>).let {
                    MutableLiveData<Any>()
                }
            }
            26->{
                Resource.success(input as Unit)
            }
            // Throws if the response data is null or is not a User.
            27->{
                (input as ResponseData).data as User
            }
            // Logs the throwable and a fixed message, then returns an empty observable, so the
            // stream completes without emitting.
            28->{
                (input as Throwable).let(Logger::logException)
                Logger.logError("Errored out in GroupDetailViewModel.initGroupDetail")
                RxObservable.empty<Any>()
            }
            8->{
                (input as SearchTab)
                Unit
            }
            17->{
                // Plain concatenation: no separator is added between the base URL and the key.
                S3Uploads.baseUrl + (input as String)
            }
            4->{
                // Returns whatever the layout helper returns for these params.
                ProgressActivityLayout.alignTopToDetailAction(input as ViewGroup.LayoutParams)
            }
            5->{
                ProgressFoodLayout.alignTopToDetailAction(input as ViewGroup.LayoutParams)
            }
            6->{
                // The weight layout sets this constraint inline; the food layout's step is the same.
                ProgressFoodLayout.alignTopToDetailAction(input as ViewGroup.LayoutParams)
            }
            11->{
                (input as SearchItem).name
            }
            25->{
                (input as UpgradeViewState).let {
                    Triple(
                        it.yearlyProduct,
                        it.sixMonthProduct,
                        it.variantType
                    )
                }
            }
            else->{
                (input as Throwable)
                // Reached for any id outside 0 to 28, and it behaves like id 14.
                Completable.complete()
            }
        }
    }


}
