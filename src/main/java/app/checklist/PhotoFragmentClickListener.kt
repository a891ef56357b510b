package app.checklist

import android.os.Bundle
import android.view.View
import app.extensions.singleToLiveData
import checks.NavigationHolder
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.repository.RepositoryMapper
import com.evdanor.itb.business.repository.RxLambdaAdapter2
import com.evdanor.itb.business.repository.UserRepoFunction1
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoPhotoFragment
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoUserAboutMeFragment
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoUserNameFragment
import com.evdanor.itb.business.ui.community.FunctionObserver
import com.evdanor.itb.business.viewmodel.SwitchingFunctionAdapter
import com.evdanor.itb.business.viewmodel.UserSettingsAction
import com.evdanor.itb.business.viewmodel.ViewModelCallback
import com.evdanor.itb.common.utils.S3Uploads
import com.google.common.base.Strings
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import notification.ioScheduler
import org.joda.time.DateTime
import rx.RxObservable
import schedulers.FlowableUtils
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
                // non-hosted paths go to upload.
                val photoUrlExists = !Strings.nullToEmpty(fragment.photoUrl).startsWith("https")

                if(photoUrlExists){
                    uploadPhoto(fragment)
                } else {
                    // The photo is already hosted, so skip the upload and resume at the first
                    // missing step.
                    val username = fragment.checkListViewModel.user?.username
                    // No username yet means the name step; otherwise go on to about-me.
                    val nextFragment: BaseBindingFragment = if (username.isNullOrEmpty()) {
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

            else -> {
                // Any other kind just goes back.
                fragment.popBackStack()
            }
        }
    }

    // uploads the local photo under a random key and observes the result
    private fun uploadPhoto(fragment: CompleteProfileInfoPhotoFragment) {
        val settingsViewModel = fragment.fragmentLazy.value
        val context = fragment.mContext
        val photoPath = fragment.photoUrl
        val repository = settingsViewModel.repository as UserRepository
        // An uppercased random UUID keeps keys from colliding, giving
        // photo/profile/raw/<UUID>.<extension> with the extension taken from the local path.
        val key = String.format(
            Locale.US,
            "photo/profile/raw/%s.%s",
            UUID.randomUUID().toString().uppercase(Locale.ROOT),
            S3Uploads.getExtension(photoPath)
        )
        val transferObserver = S3Uploads.upload(context, photoPath, key)
        // Start time is handed to the upload stream together with the transfer observer and key.
        val startMillis = DateTime.now().millis
        val uploaded = RxObservable.create(
            androidx.media3.exoplayer.analytics.u_2(transferObserver, startMillis, key)
        )
            .map(RxLambdaAdapter2(RepositoryMapper(28), 9))
            .flatMapSingle(RxLambdaAdapter2(UserRepoFunction1(repository, 5), 10))
            .singleOrError()
        val afterSuccess = io.reactivex.internal.operators.single.d(
            uploaded,
            RxLambdaAdapter2(UserRepoFunction1(repository, 6), 11),
            0
        )
        val withAction = io.reactivex.internal.operators.single.f_2(
            afterSuccess,
            SwitchingFunctionAdapter(UserSettingsAction(settingsViewModel, 0), 16),
            0
        )
        val withCallback = io.reactivex.internal.operators.single.f_2(
            withAction,
            SwitchingFunctionAdapter(ViewModelCallback(9), 17),
            1
        )
        val scheduler = ioScheduler()
        // Fails fast with "scheduler is null" before the chain is assembled.
        NavigationHolder.requireNonNull(scheduler, "scheduler is null")
        val subscribed = io.reactivex.internal.operators.single.l_2(withCallback, scheduler, 0)
        val observed = io.reactivex.internal.operators.single.l_2(subscribed, FlowableUtils.mainThread(), 1)
        // The subscription is held in settingsViewModel.disposables, and the observer follows the
        // view lifecycle, so results stop once the view is gone.
        singleToLiveData(observed, settingsViewModel.disposables)
            .observe(fragment.viewLifecycleOwner, FunctionObserver(FragmentCallbackLambda(fragment,26),0));
    }
}
