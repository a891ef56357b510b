/*
 * Edits the username as a profile-completion step. The field and the user object are both filled
 * from the shared view model's currentUser. A debounced text watcher keeps isLocalOnly in step
 * with whether the trimmed text still equals the stored name. On Next an unchanged name goes
 * straight on, while a changed one is first checked with checkUsername. Either success or the
 * unchanged case writes the name into the user, puts the user in editedUser and opens the about-me
 * step.
 */
package com.evdanor.itb.business.ui.checklist

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.UserNameInfoCompleteProfileBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.jakewharton.rxbinding2.widget.RxTextView
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import livedata.observeLiveData
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.checklist.KeyboardLayoutListener
import java.util.concurrent.TimeUnit

class CompleteProfileInfoUserNameFragment : BaseBindingFragment<UserNameInfoCompleteProfileBinding>() {

    var user: User? = null
    private val viewModel by sharedViewModel<CheckListViewModel>()

    /**
     * Starts true, so Next before any edit skips the check.
     */
    var isLocalOnly = true

    private var keyboardLayoutListener: KeyboardLayoutListener? = null

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener { this.activity?.onBackPressed() }
        observeLiveData(viewModel.currentUser)
            .observe(this) { loaded ->
                binding.etUsername.setText(loaded?.username)
            }
        binding.btnBack.subscribeThrottledClicks {
            binding.toolbar.performClick()
        }
        binding.btnNext.subscribeThrottledClicks {
            submitUsername()
        }
        binding.btnClear.subscribeThrottledClicks {
            if(user?.username?.isNotEmpty() == true){
                binding.etUsername.setText("")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_complete_info_user_name
    }

    override fun initData() {
        // user is set here, bound to the view lifecycle, and is the object that
        // saveUsernameAndNext writes into.
        viewModel.currentUser.observe(viewLifecycleOwner) { loaded ->
            user = loaded
        }
    }

    override fun onResume() {
        super.onResume()
        // skipInitialValue ignores the text already present, and debounce emits only after 200 ms
        // without a change. Example: with stored name "an", typing "ann" and then deleting the
        // last letter leaves isLocalOnly true.
        val username = RxTextView.textChanges(binding.etUsername)
            .skipInitialValue()
            .debounce(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { text: CharSequence ->
                // an unchanged username needs no server check
                isLocalOnly = text.toString().trim() == user?.username
            }
        destroyTasks.add(username)
        (activity as QMUIFragmentActivity?)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val listener = KeyboardLayoutListener(this)
        keyboardLayoutListener = listener
        binding.layoutRoot.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onPause() {
        super.onPause()
        keyboardLayoutListener?.let { binding.layoutRoot.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
    }

    fun submitUsername() {
        if (isLocalOnly) {
            saveUsernameAndNext()
            return
        }
        val username = binding.etUsername.text.toString().trim()
        // Clears the warning icon and helper text from an earlier failed check before asking
        // again.
        binding.ivUsernameStatus.visibility = View.GONE
        binding.etUsername.setHelperText("")
        // Success saves and advances; failure shows response.message under the field.
        viewModel.checkUsername(username) { response ->
            if (response.success) {
                saveUsernameAndNext()
            } else {
                showUsernameError(response.message)
            }
        }
    }

    fun saveUsernameAndNext() {
        val username = binding.etUsername.text.toString().trim()
        // With a null user the name is lost and editedUser gets null, so the about-me step falls
        // back to currentUser.
        user?.username = username
        if (viewModel.editedUser == null) {
            viewModel.editedUser = MutableLiveData<User>()
        }
        // Passing the user through editedUser lets the about-me step save username and about in
        // one update.
        viewModel.editedUser!!.value = user  //设置用户信息
        val fragment = CompleteProfileInfoUserAboutMeFragment()
        val bundle = Bundle()
        fragment.arguments = bundle
        startFragment(fragment)
    }

    fun showUsernameError(error: String?) {
        // Focus, a warning icon, error colours and helper text mark the field.
        binding.etUsername.isFocusable = true
        binding.etUsername.isFocusableInTouchMode = true
        binding.etUsername.requestFocus()
        binding.ivUsernameStatus.setImageResource(R.drawable.ic_warning)
        binding.ivUsernameStatus.visibility = View.VISIBLE
        binding.etUsername.setPrimaryColor(ContextCompat.getColor(context, R.color.input_error))
        binding.etUsername.setUnderlineColor(ContextCompat.getColor(context, R.color.input_error))
        binding.etUsername.setHelperText(error)
    }

}
