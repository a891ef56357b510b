package app.checklist

import android.os.Bundle
import android.view.View
import app.extensions.disposeWith
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoPhotoFragment
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoUserAboutMeFragment
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoUserNameFragment
import com.evdanor.itb.common.utils.CommunityMediaType
import com.evdanor.itb.common.utils.S3Uploads
import com.google.common.base.Strings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.UUID

class PhotoFragmentClickListener(
    private val fragment: CompleteProfileInfoPhotoFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // True for anything that is not an https URL, including a null path, so only
                // non-hosted paths go to upload; with no path at all the upload does nothing.
                val photoUrlExists = !Strings.nullToEmpty(fragment.photoUrl).startsWith("https")

                if(photoUrlExists){
                    uploadPhoto(fragment)
                } else {
                    // The photo is already hosted, so skip the upload and resume at the first
                    // missing step.
                    openNextStep(fragment)
                }
            }

            else -> {
                // Any other kind just goes back.
                fragment.l0()
            }
        }
    }

    // uploads the local photo under a random key, saves its URL on the user, then goes on
    private fun uploadPhoto(fragment: CompleteProfileInfoPhotoFragment) {
        val viewModel = fragment.checkListViewModel
        val user = viewModel.user ?: return
        val photoPath = fragment.photoUrl ?: return
        // An uppercased random UUID keeps keys from colliding, giving
        // photo/profile/raw/<UUID>.<extension> with the extension taken from the local path.
        val name = String.format(
            Locale.US,
            "%s.%s",
            UUID.randomUUID().toString().uppercase(Locale.ROOT),
            S3Uploads.getFileExtension(photoPath)
        )
        fragment.photoUploader.uploadPhoto(photoPath, name, CommunityMediaType.PROFILE_PHOTO)
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ url ->
                user.profilePhotoUrl = url
                viewModel.updateUser(user, fragment::showErrorTip) { openNextStep(fragment) }
            }, { fragment.showErrorTip(it.message) })
            .disposeWith(fragment.destroyTasks)
    }

    private fun openNextStep(fragment: CompleteProfileInfoPhotoFragment) {
        val username = fragment.checkListViewModel.user?.username
        // No username yet means the name step; otherwise go on to about-me.
        val nextFragment: BaseBindingFragment<*> = if (username.isNullOrEmpty()) {
            // ✅ 아무 데이터가 없을 경우 → 닉네임 입력 프래그먼트
            CompleteProfileInfoUserNameFragment().apply {
                arguments = Bundle()
            }
        } else {
            // ✅ 닉네임이 이미 있는 경우 → ABOUT_ME 로 재개
            CompleteProfileInfoUserAboutMeFragment().apply {
                arguments = Bundle()
            }
        }
        fragment.startFragment(nextFragment)
    }
}
