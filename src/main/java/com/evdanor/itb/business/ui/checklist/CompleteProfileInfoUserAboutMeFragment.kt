/*
 * Edits the about-me text as the step after the username. The user comes from the shared view
 * model's editedUser, which the username step fills, or from currentUser when editedUser holds
 * nothing. Next checks the text and saves it, while Skip saves without touching it; both go
 * through updateUser and open the done screen on success. A keyboard layout listener is attached
 * in onResume and removed in onPause.
 */
package com.evdanor.itb.business.ui.checklist

import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import com.afollestad.materialdialogs.MaterialDialog
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.AboutMeInfoCompleteProfileBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import livedata.observeLiveData
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.checklist.KeyboardLayoutListener

class CompleteProfileInfoUserAboutMeFragment : BaseBindingFragment<AboutMeInfoCompleteProfileBinding>() {


    private val viewModel by sharedViewModel<CheckListViewModel>()

    /**
     * While null, saveAboutMe does nothing.
     */
    var user: User? = null

    private var keyboardLayoutListener: KeyboardLayoutListener? = null

    override fun initView() {
        // Creating the holder when no earlier step did keeps the !! read below from throwing; its
        // value can still be null.
        if (viewModel.editedUser == null) {
            viewModel.editedUser = MutableLiveData<User>()
        }
        user = viewModel.editedUser!!.value
        if (user == null) {
            // Each emission replaces user and rewrites the field.
            observeLiveData(viewModel.currentUser)
                .observe(this) { loaded ->
                    user = loaded
                    binding.etAboutMe.setText(loaded?.about)
                }
        } else {
            binding.etAboutMe.setText(user?.about)
        }
        binding.etAboutMe.isFocusable = true
        binding.etAboutMe.isFocusableInTouchMode = true
        binding.etAboutMe.requestFocus()
        binding.toolbar.setNavigationOnClickListener { this.activity?.onBackPressed() }

        binding.btnClear.subscribeThrottledClicks {
            // Clearing depends on the user object's about, not on what is in the field.
            if(user?.about?.isNotEmpty() == true){
                binding.etAboutMe.setText("")
            }
        }
        //后退
        binding.btnBack.subscribeThrottledClicks {
            binding.toolbar.performClick()
        }

        //下一步
        binding.btnNext.subscribeThrottledClicks {
            saveAboutMe(false)
        }

        //跳过
        binding.btnSkip.subscribeThrottledClicks {
            saveAboutMe(true)
        }
    }



    override fun getLayoutId(): Int {
        return R.layout.fragment_complete_info_about_me
    }

    override fun onResume() {
        super.onResume()
        (activity as QMUIFragmentActivity?)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val listener = KeyboardLayoutListener(this)
        keyboardLayoutListener = listener
        binding.layoutRoot.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onPause() {
        keyboardLayoutListener?.let {
            // Removal uses the instance stored in onResume, and clearing the field afterwards
            // keeps a second pause from removing it again.
            binding.layoutRoot.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
        super.onPause()
    }


    /**
     * A null user makes this a no-op for both buttons.
     */
    fun saveAboutMe(skipValidation: Boolean) {
        if (user == null) {
            return
        }

        if (!skipValidation) {
            val aboutText = binding.etAboutMe.text.toString().trim()
            var aboutMeValidated = true
            val errorTxt: String?
            if (aboutText.length > 30) {
                errorTxt = getString(R.string.settings_error_length_at_most, 30)
                binding.etAboutMe.requestFocus()
                aboutMeValidated = false
            } else {
                errorTxt = ""
            }

            if (!aboutMeValidated) {
                MaterialDialog(requireContext())
                    .title(text = "Message")
                    .message(text = errorTxt!!)
                    .positiveButton(text = "OK")
                    .show()
                return
            }
            // Only Next copies the field into the user; Skip sends whatever about the user already
            // held.
            user!!.about = aboutText
        }

        // The done screen opens only when the update callback runs. After a validation error or a
        // failed save the user stays on this screen, a failed save showing why.
        viewModel.updateUser(user!!, ::showErrorTip) {  //更新用户信息
            startFragment(CompleteProfileDoneFragment())
        }
    }
}
