/*
 * Sends the stages of one API call to one of three targets, chosen by mode. Mode 0 posts start,
 * success and error Resource values to a MutableLiveData. Mode 1 drives the about-me screen with a
 * loading dialog, an error tip and navigation to the done screen. Any other mode runs a username
 * check on the username screen. Every callback casts the target without checking it, so the target
 * must match the mode or a ClassCastException is thrown.
 */
package app.profile

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.UserNameInfoCompleteProfileBinding
import com.evdanor.itb.business.ui.checklist.CompleteProfileDoneFragment
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoUserAboutMeFragment
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoUserNameFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.BasicResponse
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.listener.ApiCallback

class ProfileCallback(
    private val target: Any,
    // 0: live data, 1: about-me screen, otherwise: username screen
    private val mode: Int = 0
) : ApiCallback<Any?>() {
    override fun onStart() {
        when (mode) {
            // Generic arguments are erased at runtime, so this cast checks only the
            // MutableLiveData class.
            0 -> (target as MutableLiveData<Resource<User>>)
                .postValue(Resource.start())

            1 -> (target as CompleteProfileInfoUserAboutMeFragment)
                .showLoadingDialog("Updating...")

            else -> (target as CompleteProfileInfoUserNameFragment)
                .showLoadingDialog("Checking Username...")
        }
    }

    override fun onSuccess(message: String?, data: Any?) {
        when (mode) {
            // postValue lets this callback run on any thread; LiveData delivers the value on the
            // main thread.
            0 -> (target as MutableLiveData<Resource<Any?>>)
                .postValue(Resource.success(data))

            1 -> {
                (target as CompleteProfileInfoUserAboutMeFragment).apply {
                    // The done screen gets an empty Bundle as its arguments.
                    val bundle = Bundle()
                    startFragment(
                        CompleteProfileDoneFragment().apply {
                            arguments = bundle
                        }
                    )
                }
            }

            else -> {
                // In username mode, data must be a BasicResponse, and its success flag says
                // whether the username was accepted.
                val response = (data as BasicResponse)

                if (response.success) {
                    (target as CompleteProfileInfoUserNameFragment).apply {
                        // Clears the helper text and marks the field with a check icon and the
                        // keeping_keto_2 color before saving and moving on.
                        binding.etUsername.setHelperText("")
                        binding.ivUsernameStatus.visibility = View.VISIBLE
                        binding.ivUsernameStatus.setImageResource(R.drawable.ic_checked)
                        binding.etUsername.setPrimaryColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.keeping_keto_2
                            )
                        )
                        binding.etUsername.setUnderlineColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.keeping_keto_2
                            )
                        )
                        // isLocalOnly is already true when saveUsernameAndNext is called.
                        isLocalOnly = true
                        saveUsernameAndNext()
                    }
                } else {
                    (target as CompleteProfileInfoUserNameFragment).apply {
                        isLocalOnly = false
                        // A rejected username resets isLocalOnly and passes the server's message
                        // to showUsernameError.
                        showUsernameError(response.message)
                    }
                }
            }
        }
    }

    override fun onFailure(e: ApiException) {
        when (mode) {
            // The error Resource carries the exception's code and message, with null data.
            0 -> (target as MutableLiveData<Resource<User>>)
                .postValue(
                    Resource.error(
                        e.errorCode,
                        e.errorMessage,
                        null
                    )
                )

            1 -> (target as CompleteProfileInfoUserAboutMeFragment)
                .showErrorTip(e.errorMessage)

            else -> (target as CompleteProfileInfoUserNameFragment).apply {
                showErrorTip(e.errorMessage)
                // A failed request also resets isLocalOnly, just as a rejected username does.
                isLocalOnly = false
            }
        }
    }

    override fun onFinish() {
        when (mode) {
            // Live-data mode shows no loading dialog, so there is nothing to close.
            0 -> return

            1 -> (target as CompleteProfileInfoUserAboutMeFragment).dismissLoadingDialog()

            else -> (target as CompleteProfileInfoUserNameFragment).dismissLoadingDialog()
        }
    }

}
