package helper

import android.app.Application
import android.content.Context
import android.net.Uri
import com.quabetro.streaks.repository.StreakRepository
import org.joda.time.DateTime
import user.UserProvider
import java.io.File

/**
 * The streak's report log: [getLog] writes the signed-in user and the time to a file in the cache, which the
 * progress screen's "Report Issue" mails to support.
 */
class StreakHelper(
    private val application: Application,
    private val repository: StreakRepository,
    private val userProvider: UserProvider
) {
    fun getLog(context: Context): Uri {
        val user = userProvider.getCachedUser()
        val file = File(context.cacheDir, "streak_log.txt")
        file.writeText("${DateTime.now()} user ${user?.id} ${user?.email}\n")
        return Uri.fromFile(file)
    }
}
