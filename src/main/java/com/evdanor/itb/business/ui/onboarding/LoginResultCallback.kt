/*
 * Reacts to login events for a LoginFragment, with kind selecting the event. For 0, it handles the
 * Resource<User> from the login request. For 1 and every other value, it handles a changed input
 * text by refreshing the login button. On success it starts a user-activity query and either seeds
 * or schedules a sync, then dispatches updates for the user. It then opens home, with any held
 * deep link, finishes the activity and logs the success. On error it shows feedback chosen by the
 * status code and logs the failure with its code and message.
 */
package com.evdanor.itb.business.ui.onboarding

import androidx.lifecycle.MutableLiveData
import app.analytics2.AnalyticsTracker2
import app.analytics2.Login
import app.analytics2.ProfileUpdate
import app.analytics2.Reminders
import app.dialogs.AlertDialogBuilder
import app.engine.SyncTableConsumer
import androidx.media3.extractor.mp3.MultiFunctionCallback
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.SyncScheduler
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.db.entities.SyncData
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.DeepLinkTO
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.RxSchedulers
import di.Logger2
import org.json.JSONException
import org.json.JSONObject

class LoginResultCallback(
    val fragment: LoginFragment,
    val kind: Int
) : Function1<Any?, Unit> {
    /**
     * arg is cast according to kind. The caller must pass a Resource<User> or null for kind 0, and
     * a CharSequence or null otherwise. A null resource is ignored without logging.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val resource = arg as Resource<User>?
                val companion = LoginFragment.Companion
                if (resource != null) {
                    Logger2.logInfo(
                        fragment.TAG, resource.status.status.toString(),
                    )
                    // Statuses other than LOADING, SUCCESS and ERROR do nothing.
                    when (resource.status) {
                        Status.LOADING -> fragment.showMessage("Validating...")
                        Status.SUCCESS -> {
                            val it = resource.data
                            val companion2 = AnalyticsTracker2
                            fragment.hideLoading()
                            // Adding the subscription to disposables lets it be disposed together
                            // with the view model's other subscriptions. The access token comes
                            // from preferenceUtil at this moment.
                            fragment.loginViewModel.value.apply {
                                val request = activityRepository.queryUserActivities(preferenceUtil.accessToken)
                                val schedulers = RxSchedulers.service
                                disposables.add(
                                    request
                                        .compose(MultiFunctionCallback<Any?>(19))
                                        .subscribe()
                                )
                            }
                            if (it != null) {
                                val applicationContext = fragment.activity?.applicationContext
                                // A null lastSyncedDate marks a user who has never synced, so each
                                // InitSyncTables entry is passed to a SyncTableConsumer to seed
                                // it. A user with a previous sync gets a scheduled sync instead.
                                // Both paths are skipped when the fragment has no activity
                                // context.
                                if (it.lastSyncedDate == null) {
                                    if (applicationContext != null) {
                                        SyncData.InitSyncTables.entries.forEach(
                                            SyncTableConsumer(applicationContext, 1)
                                        )
                                    }
                                } else if (applicationContext != null) {
                                    SyncScheduler.scheduleSync(applicationContext)
                                }
                                // These three dispatches run only when the resource carried a
                                // user. A SUCCESS with null data still navigates home below.
                                fragment.helper2.value.dispatch(Login(it))
                                fragment.helper2.value.dispatch(Reminders(it))
                                fragment.helper2.value.dispatch(ProfileUpdate(it))
                            }
                            // The pending deep link is read from userViewModel's loadingLiveData,
                            // whose value is itself a MutableLiveData holding a DeepLinkTO. A null
                            // there means plain home navigation.
                            val deepLink =
                                (fragment.userViewModel.value.loadingLiveData.value as MutableLiveData<*>)
                                    .value as DeepLinkTO?
                            if (deepLink != null) {
                                FragmentsActivity.startHomeWithDeepLink(
                                    fragment.requireActivity(),
                                    deepLink
                                )
                            } else {
                                FragmentsActivity.startHome(
                                    fragment.requireActivity(),
                                )
                            }
                            // Finishing the login activity right after starting home keeps back
                            // navigation from returning to it. The analytics calls that follow
                            // still run in this invocation and use requireContext, which throws if
                            // the fragment is no longer attached.
                            fragment.requireActivity().finish()
                            val builder = Braze.getInstance(fragment.requireContext())
                            builder.logCustomEvent("Login Success", null)
                            companion2.trackEventWithProps("Login Success", null)
                            // fragment.context may be null here, so the AppsFlyer login event is
                            // skipped rather than throwing.
                            val context = fragment.context
                            if (context != null) {
                                AppsFlyerLib.getInstance().logEvent(
                                    context, "af_login", emptyMap()
                                )
                            }
                        }

                        Status.ERROR -> {
                            val companion3 = AnalyticsTracker2
                            fragment.hideLoading()
                            // 403 means bad credentials and gets a long toast. 404 offers sign-up
                            // in a dialog whose buttons are handled by a LoginNavigator. Any other
                            // code shows the resource message if there is one, so for example a
                            // 500 with a null message shows nothing at all.
                            if (resource.status.code == 403) {
                                fragment.showToastRes(
                                    R.string.invalid_email_or_password,
                                    1
                                )
                            } else if (resource.status.code == 404) {
                                val builder =
                                    AlertDialogBuilder(fragment.requireContext())
                                builder.setTitle(R.string.account_not_found)
                                builder.setMessage(fragment.getString(R.string.no_existing_account_message))
                                builder.setNegativeButton(R.string.text_cancel)
                                builder.setPositiveButton(R.string.sign_up)
                                builder.listener = LoginNavigator(fragment)
                                builder.show()
                            } else {
                                val message = resource.message
                                if (message != null) {
                                    fragment.showToast(message)
                                }
                            }
                            // If put throws, the exception is logged and the event is still sent
                            // with whatever properties were already added. With Android's
                            // org.json, a null message leaves the "Error Message" key out.
                            val errorProperties = JSONObject()
                            try {
                                errorProperties.put("Error Code", resource.status.code)
                                errorProperties.put("Error Message", resource.message)
                            } catch (e: JSONException) {
                                Logger2.logError(
                                    e,
                                    "Login Failure"
                                )
                            }
                            // The same properties go to Braze, wrapped in BrazeProperties, and to
                            // AnalyticsTracker2 under the same event name.
                            val builder2 = Braze.getInstance(fragment.requireContext())
                            val eventProperties =
                                BrazeProperties(errorProperties)
                            builder2.logCustomEvent("Login Failure", eventProperties)
                            companion3.trackEventWithProps("Login Failure", errorProperties)
                        }

                        else -> Unit
                    }
                }
            }

            1 -> {
                // Kind 1 and any other value behave the same. The changed text is not read; only
                // the login button state is recomputed.
                val charSequence = arg as CharSequence?
                val companion = LoginFragment.Companion
                fragment.updateLoginButton()
            }

            else ->{
                val charSequence = arg as CharSequence?
                val companion = LoginFragment.Companion
                fragment.updateLoginButton()
            }
        }
    }
}
