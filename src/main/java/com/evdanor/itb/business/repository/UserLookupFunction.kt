/*
 * Serves several user lookups and updates in one callback, with kind choosing the branch and extra
 * carrying a user id, username, email or photo URL. Kinds 0 and 1 treat the input as an error and
 * fall back to reading the local user table. Kind 2 turns a password-reset reply into a message or
 * an error. Other kinds set a profile photo and save the user.
 */
package com.evdanor.itb.business.repository

import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.exception.ApiException
import app.db.dao.UserQueryCallable
import java.util.Locale

class UserLookupFunction(
    @JvmField val repository: UserRepository,
    @JvmField val extra: String,
    @JvmField val kind: Int
) : (Any?) -> Any {

    /**
     * Same as the primary constructor with the first two arguments swapped, so callers can pass
     * extra first.
     */
    constructor(extra: String, repository: UserRepository, kind: Int) : this(repository, extra, kind)

    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            0 -> {
                val error = p1 as Throwable
                val userDao = repository.userDao
                // The error itself is unused; any failure falls back to the locally stored user
                // with this id.
                return userDao.getUserById(extra)
            }
            1 -> {
                val error = p1 as Throwable
                val userDao = repository.userDao
                // The statement has one bind slot, filled from extra below; LIMIT 1 keeps at most
                // one row when usernames repeat.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM User WHERE username = ? LIMIT 1", 1)
                if (extra == null) {
                    query.bindNull(1)
                } else {
                    query.bindString(1, extra)
                }
                return RxRoom.createSingle(UserQueryCallable(userDao as app.db.dao.UserDao_Impl, query, 1))
            }
            2 -> {
                val stringHashMap = p1 as java.util.HashMap<String, String>
                // A reply with no "email" entry gives null here, which cannot equal extra, so only
                // the remaining checks decide the result.
                val returnedEmail = stringHashMap["email"]

                return when {
                    extra == returnedEmail -> {
                        val message = String.format(
                            Locale.getDefault(),
                            "An email has been sent to %s with instructions you can follow to reset your password.",
                            extra
                        )
                        io.reactivex.Observable.just(message)
                    }
                    // The reply is compared with the repository's notFoundId value; a match means
                    // no account exists, and extra goes into the 404 message.
                    repository.notFoundId == returnedEmail -> {
                        val message = String.format(
                            Locale.getDefault(),
                            "No user account matching %s was found. Please make sure you entered it correctly and try again.",
                            extra
                        )
                        io.reactivex.Observable.error(ApiException(404, message))
                    }
                    else -> {
                        io.reactivex.Observable.error(ApiException(404, "Unknown error!"))
                    }
                }
            }
            else -> {
                val user = p1 as User
                user.profilePhotoUrl = extra
                // The photo URL is set on the passed user before saving, so the caller's object
                // also changes.
                return repository.updateUser(user)
            }
        }
    }
}
