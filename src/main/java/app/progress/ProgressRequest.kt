package app.progress

import com.evdanor.itb.common.db.entities.User

/**
 * Asks for the progress (weigh-ins) of one user.
 */
class ProgressRequest(val user: User)
