// CallbackDispatcher2 parts whose classes are not in the build yet: the interfaces gf.o_2 (but for its kind 4),
// ItemClickListener, o.m_2 (app.dialogs.ConfirmationListener: its cases 14, 16 and the else, a user's groups' leave, are in), h8.d, h8.a_2 with their
// bodies, the subscribe branch 11 and the CompletableOnSubscribe (bf.e) branch 3. Each moves back into
// CallbackDispatcher2.kt when its classes build. Not compiled (sources-out.txt).
import android.content.Intent
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.CountryAdapter
import com.evdanor.itb.business.adapter.community.CategoriesAdapter
import com.evdanor.itb.business.bean.Country
import com.evdanor.itb.business.bean.CountrySelectEvent
import com.evdanor.itb.business.bean.ProgressCompat
import com.evdanor.itb.business.ui.CountryPickerDialogFragment
import com.evdanor.itb.business.ui.community.FollowToggleCallback
import com.evdanor.itb.business.ui.community.GroupCategoryFragment
import com.evdanor.itb.business.ui.community.PostDetailFragment
import com.evdanor.itb.business.ui.community.SelectCategoryFragment
import com.evdanor.itb.business.ui.community.UserFollowingFollowersFragment
import com.evdanor.itb.business.ui.home.HomeSettingFragment
import com.evdanor.itb.business.ui.home.HomeTrackerScrollFragment
import com.evdanor.itb.business.ui.home.TrackerOptionResultListener
import com.evdanor.itb.business.viewmodel.ActivityViewModel
import com.evdanor.itb.business.viewmodel.ChecksViewModel
import com.evdanor.itb.business.viewmodel.HomeViewModel
import com.evdanor.itb.common.adapter.ItemClickListener
import com.evdanor.itb.common.billing.BillingCallback
import com.evdanor.itb.common.billing.Receipt
import com.evdanor.itb.common.db.entities.Checks
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.MealPlanItem
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.UploadAbleMedia
import com.evdanor.itb.common.utils.RxUtil
import com.evdanor.itb.common.utils.ShareHelper
import com.evdanor.itb.widget.dialog.TrackerOptionFragment
import com.google.firebase.messaging.EnhancedIntentService
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import org.greenrobot.eventbus.EventBus
import java.util.Optional

class CallbackDispatcher2 :
    gf.o_2<Any, Any>,
    bf.t_2<Any>,
    ItemClickListener,
    o.m_2,
    gf.g_2<Any>,
    TrackerOptionFragment.OnOptionClickListener,
    h8.d<Any>,
    h8.a_2<Any, Any> {
    override fun onItemClick(position: Int) {
        when (type) {
            else -> {
                (target as SelectCategoryFragment).apply {
                    val adapter = source as CategoriesAdapter
                    // Confirm is enabled on any click, including a click on the row that is
                    // already selected.
                    binding.topBar.confirmButton.isEnabled = true
                    // Clicking the selected row again skips the category update and the rebind.
                    if (adapter.selectedPosition != position) {
                        viewModel.category = adapter.items[position] as String
                        adapter.selectedPosition = position
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

// subscribe(emitter: CompletableEmitter), the branch waiting for MealPlanRepository's item helper
// updateMealPlanItemEnableStatus, which no file holds (branch 2 is back: its helper is the repository's mealPlanDao):
            3 -> {
                (target as MealPlanRepository).run {
                    val mealPlanItemId = source as String
                    updateMealPlanItemEnableStatus(mealPlanItemId)
                    emitter.onComplete()

                }
            }
// subscribe(s):
            11 -> {
                // Wrapped in Optional so that a missing user is emitted as an empty value instead
                // of null.
                s.onNext(
                    Optional.ofNullable(
                        (target as UserRepository).userDaoHelper.loginUserByEmail(
                            (source as String?)
                        )
                    )
                )
                s.onComplete()
            }

    override fun apply(t: Any): Any {
        when (type) {
            21 -> {
                (target as ChecksViewModel).run {
                    val userId = (t as User).id
                    // The checks are fetched for the date in source and the id of the user passed
                    // in.
                    return checksRepository.getChecks(source as DateTime, userId)
                }
            }
            else -> {
                (target as HomeViewModel).run {
                    return Checks.createChecks(
                        context,
                        source as User
                    ).apply {
                        // New checks start with a water goal of 6 cups.
                        waterTrackGoal = 6
                        waterTrackUnit = WaterTrackUnit.CUP
                    }
                }
            }
        }
    }

    override fun h(task: h8.i<Any>) {
        (target as EnhancedIntentService).a((source as Intent))
    }

    fun onProductDetailsResponse(billingResult: com.android.billingclient.api.i, productDetailsList: ArrayList<*>) {
        (target as BillingCallback).run {
            val responseCode = billingResult.b
            // In the Play Billing library, 0 is the OK response code. Any other code is passed on
            // as an error.
            if (responseCode != 0) {
                invoke(
                    Resource.error(
                        responseCode,
                        (source as List<String>).firstOrNull(),
                        null
                    )
                )
            } else {
                invoke(Resource.success(productDetailsList))
            }
        }
    }

    fun onPurchasesResponse(result: com.android.billingclient.api.i, purchases: List<*>) {
        (target as MutableLiveData<Resource<*>>).run {
            val skuType = source as String
            val billingResponseCode = result.b
            if (billingResponseCode != 0) {
                // postValue is used so this can be called off the main thread.
                postValue(
                    Resource.error(
                        billingResponseCode,
                        skuType, null)
                )
            } else {
                // The list is presized to the purchase count, and each purchase is wrapped as a
                // Receipt.
                val receipts: MutableList<Receipt> = ArrayList(purchases.size)
                purchases.forEach { receipts.add(Receipt(it as Purchase)) }
                postValue(Resource.success(receipts))
            }
        }
    }

    override fun w(task: h8.i<Any>): Any {
        return when (type) {
            28 -> {
                // Only a task result of 402 sends the intent on. Any other result returns the task
                // unchanged.
                if ((task.i() as Int) == 402) {
                    com.google.firebase.messaging.h_2.a((target as Context), (source as Intent))
                        .f(androidx.media3.exoplayer.offline.a_2(), androidx.media3.extractor.mp3.a_2(29))
                } else task
            }
            else -> {
                (target as com.google.firebase.messaging.s_2).run {
                    // The entry for this key is removed while holding the lock on the object that
                    // owns b.
                    synchronized(this) {
                        b.remove(source as String)
                    }
                    task
                }
            }
        }
    }
}
