// SettingsUserHandler's kinds whose classes are not in the build yet, or are of another version (verbatim);
// each moves back into SettingsUserHandler.kt as its classes build. Not compiled (sources-out.txt).

import exceptions.NoUserException
import extensions.filterThenMap
import io.reactivex.Single
import requests.ProgressRequest
import rxutils.FlowableUtils
import com.evdanor.itb.business.repository.UserRepository

            0 -> {
                (presenter.repository.delegate as UserRepository).userObserver.filterThenMap()
            }

            1 -> {
                val url = p1 as String?
                val userRepository = presenter.repository.delegate as UserRepository
                val user = userRepository.user
                if (user != null) {
                    user.profilePhotoUrl = url
                    user.checkSecondaryMetric()
                    userRepository.updateUser(user)
                } else {
                    // With no cached user, the caller gets an error Single and nothing is saved.
                    Single.error<Any>(NoUserException())
                }
            }

            4 -> {
                val user = p1 as User
                presenter.user = user
                // The previous progress load is disposed first, so only the latest user's progress
                // reaches the callback.
                presenter.subscription?.dispose()
                val progress = presenter.preferencesProvider.value
                    .loadProgress(ProgressRequest(user))
                presenter.subscription = FlowableUtils.applySchedulers(progress)
                    .subscribe(CallbackState(SettingsUserHandler(presenter, 3), 18))
                Unit
            }
