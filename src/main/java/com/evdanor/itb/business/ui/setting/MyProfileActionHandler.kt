/*
 * Implements the profile screen's callbacks for one MyProfileFragment: toolbar save, logout
 * prompt, permission result, and birthday and gender choice, with kind picking what a confirmed
 * dialog does. Saving passes through validation in onMenuItemClick, then either goes straight to
 * the presenter or through a dialog whose Save button is a handler of kind 5. The logout prompt in
 * accept uses a handler of kind 6 the same way, which onConfirm's else branch treats as logout.
 */
package com.evdanor.itb.business.ui.setting

import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import app.codeless.AppUtils
import app.dialogs.AlertDialogBuilder
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.SyncScheduler
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.widget.DateOptionLayoutNew
import com.evdanor.itb.widget.TitleOptionLayout
import io.reactivex.functions.Consumer
import org.joda.time.DateTime
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class MyProfileActionHandler(
    @JvmField val fragment: MyProfileFragment,
    @JvmField val kind: Int
) : Toolbar.OnMenuItemClickListener,
    ActivityResultCallback<Any?>,
    Consumer<Any?>,
    TitleOptionLayout.OnTitleSelectedListener,
    DateOptionLayoutNew.OnDateSelectedListener,
    ConfirmationListener {
    override fun accept(value: Any?) {
        val host = fragment
        AlertDialogBuilder(host.requireContext()).apply {
            title = "Notice"
            content = "Are you sure you want to logout?"
            negativeText = "Cancel"
            positiveText = "Logout"
            onPositiveClick = MyProfileActionHandler(host, 6)
        }.show()
    }

    // Kind 5 confirms saving with a username that does not exist; any other kind confirms the logout.
    override fun onConfirm(dialog: AuthResult, action: DialogAction) {
        val host = fragment
        when (kind) {
            5 -> {
                // Sends the same fields as the direct save in onMenuItemClick, with the about text
                // trimmed of leading and trailing spaces and control characters.
                host.presenter?.saveProfile(
                    host.binding.etName.text.toString(),
                    host.binding.etUsername.text.toString(),
                    host.binding.etAbout.text.toString().trim { it <= ' ' },
                    host.binding.etEmail.text.toString(),
                    host.binding.swShowProgress.isChecked
                )
                host.presenter?.refreshMacros()
            }

            else -> {
                // A sync is scheduled only when a presenter is attached; the logout below runs
                // either way.
                if (host.presenter != null) {
                    val appContext = host.requireContext().applicationContext
                    SyncScheduler.scheduleSync(appContext)
                }
                host.showLoadingDialog(host.getString(R.string.text_logging_out))
                // Logout runs two seconds after the loading dialog appears, on success or error
                // alike.
                Observable.just("").delay(2L, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applySchedulers<String>())
                    .subscribe({
                        AppUtils.logOutFragment(host)
                    }) {
                        // Just in case something goes wrong, it makes sure you can logout.
                        AppUtils.logOutFragment(host)
                    }
            }
        }
    }

    /**
     * Receives a map of permission results; one false value stops the flow, while a map of only
     * true values, or an empty one, goes on to the image picker.
     */
    override fun onActivityResult(result: Any?) {
        val permissionMap = result as Map<*, *>
        val host = fragment

        for (granted in permissionMap.values) {
            if (!(granted as Boolean)) {
                host.viewModel.trackImagePickerResult(false)
                // The toast is skipped once the fragment is detached, but the denied result is
                // still tracked.
                if (!host.isDetached) {
                    host.showToast("Permission denied!")
                }
                return

            }
        }
        // All permissions granted
        host.viewModel.trackImagePickerResult(true)
        host.imagePicker.pickImage(host, 723)
    }

    override fun onDateSelected(birthDate: DateTime, year: Int, month: Int, dayOfMonth: Int) {
        val host = fragment
        // If there is no presenter or user the date is not stored, yet the label below is still
        // updated.
        host.presenter?.user?.birthDate = birthDate
        // The pattern gives an abbreviated month name, a two-digit day and a four-digit year.
        host.birthdayContentView?.text = DateUtils.format(birthDate, "MMM dd, yyyy")
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val host = fragment
        // Text that is non-empty but only whitespace, such as three spaces, blocks saving and
        // shows the invalid error; fully empty text passes.
        if (host.binding.etAbout.text.isNotEmpty() && host.binding.etAbout.text.toString()
                .trim { it <= ' ' }.isEmpty()
        ) {
            host.binding.tvErrorAbout.visibility = View.VISIBLE
            host.binding.tvErrorAbout.setText(R.string.settings_error_invalid)
            return true
        }
        // Saving proceeds only when no field error label is showing; otherwise the click is
        // consumed with no action.
        if (!(host.binding.tvErrorName.visibility == View.VISIBLE ||
                    host.binding.tvErrorUsername.visibility == View.VISIBLE ||
                    host.binding.tvErrorAbout.visibility == View.VISIBLE ||
                    host.binding.tvErrorEmail.visibility == View.VISIBLE)
        ) {
            // A visible, non-empty username field needs confirmation first.
            if (host.binding.etUsername.visibility == View.VISIBLE
                && host.binding.etUsername.length() > 0
            ) {
                AlertDialogBuilder(host.requireContext()).apply {
                    setTitle(R.string.settings_username_not_exist_title)
                    content = (
                        host.getString(
                            R.string.settings_username_not_exist_content,
                            host.binding.etUsername.text.toString()
                        )
                    )
                    negativeText = "Cancel"
                    positiveText = "Save"
                    onPositiveClick = MyProfileActionHandler(host, 5)
                }.show()
            } else {
                host.presenter?.saveProfile(
                    host.binding.etName.text.toString(),
                    host.binding.etUsername.text.toString(),
                    host.binding.etAbout.text.toString().trim { it <= ' ' },
                    host.binding.etEmail.text.toString(),
                    host.binding.swShowProgress.isChecked
                )
                host.presenter?.refreshMacros()
            }
        }
        return true
    }

    override fun onTitleSelected(position: Int, title: String) {
        val host = fragment
        // The first two positions are swapped when mapped to a gender value.
        host.presenter?.user?.gender = DbConverters.toGender(if (position <= 1) 1 - position else position)
        // The label shows the selected title even when no presenter or user received the gender.
        host.genderContentView?.text = title
    }
}
