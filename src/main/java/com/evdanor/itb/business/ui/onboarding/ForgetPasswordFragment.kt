package com.evdanor.itb.business.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.comment.posting.ActionHandler
import app.codeless.AppUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentForgetPasswordBinding
import com.evdanor.itb.common.base.CoreFragment
import com.rengwuxian.materialedittext.MaterialEditText
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Forgot-password screen, opened from the log-in screen: an e-mail field checked when it loses
 * focus and a send button, enabled while the field holds an e-mail address (ActionHandler case 14),
 * that asks the server for a reset mail.
 */
class ForgetPasswordFragment : CoreFragment(R.layout.fragment_forget_password) {
    companion object

    val binding by viewBinding(FragmentForgetPasswordBinding::bind)
    val viewModel: ForgotPasswordViewModel by viewModel()
    val emailEditText: MaterialEditText get() = binding.etEmail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener(ForgetPasswordClickListener(this, 0))
        binding.btnSend.setOnClickListener(ForgetPasswordClickListener(this, 1))
        binding.etEmail.doAfterTextChanged { ActionHandler(this, 14).invoke(it) }
    }

    fun showLoadingDialog(message: String) = showMessage(message)

    fun dismissLoadingDialog() = hideLoading()

    fun showToast(id: Int, duration: Int) = showToastRes(id, duration)

    fun onBackKey() = AppUtils.logOutFragment(this)
}
