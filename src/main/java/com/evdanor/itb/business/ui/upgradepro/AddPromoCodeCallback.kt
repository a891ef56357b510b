/*
 * Reacts to values pushed to AddPromoCodeFragment, and the constructor's type picks how the value
 * is read. Type 0 maps a generic Resource status to the loading and error dialogs. Type 1 copies
 * typed promo text into viewModel.promoCodeInput and toggles the submit button. Type 2 renders the
 * promo-code lookup result. Any other type sets a field error. Every branch works on the
 * fragment's shared alertDialog, its loading dialog and its AddPromoBinding views through
 * with(fragment). The cast at the top of each branch fixes the value a caller must pass for that
 * type; a value of another type makes the cast throw.
 */
package com.evdanor.itb.business.ui.upgradepro

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.AddPromoBinding
import com.evdanor.itb.common.entities.PromoCode
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.entities.isEmpty
import app.dialogs.AlertDialogBuilder
import app.dialogs.AuthResult

class AddPromoCodeCallback(
    private val fragment: AddPromoCodeFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val res = p1 as Resource<*>
                with(fragment) {
                    when (res.status) {
                        Status.SUCCESS -> {
                            // Success needs no dialog of its own here, so it only removes the
                            // loading dialog that LOADING or START put up.
                            dismissLoadingDialog()
                        }
                        Status.LOADING,
                        Status.START -> {
                            showLoadingDialog(context.getString(R.string.text_loading))
                        }
                        Status.ERROR -> {
                            // The loading dialog is dismissed first so it does not stay up behind
                            // the error dialog.
                            dismissLoadingDialog()
                            showAlertDialog(
                                R.layout.dialog_action_title_one_action,
                                R.drawable.ic_warning_triangle,
                                getString(R.string.text_error),
                                res.message,
                                getString(R.string.text_try_again),
                                PromoDismissClickListener()
                            )
                        }
                        // The build's Status holds further values; they leave the dialogs as they are.
                        else -> Unit
                    }
                }
            }
            1 -> {
                // Submit is enabled only for non-null, non-blank text, but the stored input is
                // still updated for blank text.
                val t = p1 as String?
                with(fragment) {
                    (binding as AddPromoBinding).submitButton.isEnabled = !t.isNullOrBlank()
                    // A stored null counts as "" in the comparison, and equal text hits the
                    // return, which leaves invoke without writing; for example, stored null with
                    // typed "" returns early, so an unchanged value is never set again.
                    viewModel.promoCodeInput.value =
                        if (t!! != viewModel.promoCodeInput.value.orEmpty()) {
                            t
                        } else {
                            return
                        }
                }
            }
            2 -> {
                val res = p1 as Resource<PromoCode>
                with(fragment) {
                    // Each status branch yields the string resource for the submit button's label,
                    // and that label is applied once after the when.
                    val action =
                        when (res.status) {
                            Status.SUCCESS -> {
                                dismissLoadingDialog()
                                // A result equal to PromoCode.empty means no code was found, so
                                // the else branch restores an empty editable field instead of
                                // showing the success dialog.
                                if (res.data != PromoCode.empty) {
                                    // Type 0 reacts only to the positive button by calling
                                    // handleBack; the negative button ends with the dismiss below.
                                    val listener =
                                        AddPromoCodeDialogClickListener(fragment, type = 0)
                                    val layout = LayoutInflater.from(context)
                                        .inflate(
                                            R.layout.dialog_action_no_title_two_actions,
                                            null,
                                            false
                                        )
                                    // A dialog that is still showing is dismissed before its
                                    // reference is replaced; otherwise it could no longer be
                                    // closed through alertDialog.
                                    if (alertDialog?.isShowing == true) {
                                        alertDialog?.dismiss()
                                    }
                                    val builder = AlertDialogBuilder(context)
                                    builder.customView = layout
                                    // With cancelable off, only the close, upgrade and later
                                    // buttons wired below close this dialog.
                                    builder.cancelable = false
                                    alertDialog = AuthResult(builder)
                                    // Each findViewById with !! requires
                                    // dialog_action_no_title_two_actions to contain that id; a
                                    // missing id throws here.
                                    layout.findViewById<View>(R.id.ib_close)!!
                                        .setOnClickListener { alertDialog?.dismiss() }
                                    layout.findViewById<TextView>(R.id.text)!!
                                        .setText(R.string.text_promocode_added_message)
                                    layout.findViewById<Button>(R.id.button_positive)!!.apply {
                                        setText(R.string.upgrade_now)
                                        setOnClickListener {
                                            alertDialog?.dismiss()
                                            // The dialog is dismissed before the listener runs,
                                            // and type 0 never uses the DialogInterface it
                                            // receives.
                                            listener.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE)
                                        }
                                    }
                                    layout.findViewById<Button>(R.id.button_negative)!!.apply {
                                        isVisible = true
                                        setText(R.string.maybe_later)
                                        setOnClickListener {
                                            alertDialog?.dismiss()
                                            listener.onClick(alertDialog, DialogInterface.BUTTON_NEGATIVE)
                                        }
                                    }
                                    // After the dialog opens, the edit field is hidden and
                                    // clearButton takes its place labelled with the applied code.
                                    alertDialog?.show()
                                    (binding as AddPromoBinding).promoCodeEdit
                                        .setText(res.data?.code)
                                    (binding as AddPromoBinding).promoCodeEdit.isVisible = false
                                    (binding as AddPromoBinding).clearButton.isVisible = true
                                    (binding as AddPromoBinding).clearButton.text = res.data?.code
                                    // The submit button now reads as upgrade, which fits
                                    // AddPromoCodeConsumer type 0 going back instead of applying
                                    // again after a successful, non-empty result.
                                    R.string.action_upgrade
                                } else {
                                    (binding as AddPromoBinding).promoCodeEdit.isVisible = true
                                    (binding as AddPromoBinding).clearButton.isVisible = false
                                    (binding as AddPromoBinding).promoCodeEdit.setText("")
                                    R.string.action_submit
                                }
                            }
                            Status.LOADING,
                            Status.START -> {
                                showLoadingDialog(context.getString(R.string.text_loading))
                                // While loading, the button keeps its submit label.
                                R.string.action_submit
                            }
                            else -> {
                                // This branch covers ERROR and any other status. When data still
                                // holds a code, it is treated as expired: the code stays in the
                                // field, the expired-code dialog opens, and clearButton shows the
                                // code. Listener type 1 dismisses that dialog and calls
                                // observeModel.
                                if (!res.data.isEmpty()) {
                                    (binding as AddPromoBinding).promoCodeEdit.setText(
                                        res.data?.code
                                    )
                                    val listener =
                                        AddPromoCodeDialogClickListener(fragment, type = 1)
                                    showAlertDialog(
                                        R.layout.dialog_action_title_one_action,
                                        R.drawable.ic_warning_triangle,
                                        getString(R.string.text_expired_code),
                                        getString(R.string.text_expired_promo),
                                        getString(R.string.text_try_again),
                                        listener
                                    )
                                    (binding as AddPromoBinding).promoCodeEdit.isVisible = false
                                    (binding as AddPromoBinding).clearButton.isVisible = true
                                    (binding as AddPromoBinding).clearButton.text = res.data?.code
                                }
                                // The loading dialog is dismissed in every remaining status,
                                // including when data is empty and no dialog is shown.
                                dismissLoadingDialog()
                                R.string.action_submit
                            }
                        }
                    (binding as AddPromoBinding).submitButton.setText(action)
                }
            }
            else -> {
                val text = p1 as String?
                with(fragment.binding as AddPromoBinding) {
                    // Null or blank text clears the error rather than setting an empty message.
                    promoCodeEdit.error = if (text.isNullOrBlank()) null else text
                }
            }
        }
    }
}
