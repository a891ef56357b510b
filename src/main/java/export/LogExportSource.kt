package export

import com.evdanor.itb.business.repository.UserRepository

/**
 * The owner of a log export (`RepositoryActions` kind 4): its repository's signed-in user is the one whose logs are
 * written.
 */
interface LogExportSource {
    val userRepository: UserRepository
}
