// FunctionAdapter branches whose classes are not in the build yet: kind 1 (the contacts' comparator
// androidx.compose.foundation.lazy.layout.a_2 and the Gson types ValidUsersType, InvalidUsersType) (kinds 16 and 21 moved
// back). Each moves back into
// FunctionAdapter.kt when its classes build. Not compiled (sources-out.txt).
// Imports these branches add: android.text.TextUtils, com.evdanor.itb.common.entities.Comment,
// com.evdanor.itb.common.entities.ContactResponse, com.evdanor.itb.common.entities.ShareRequest,
// java.util.ArrayList, java.util.Collections.
// apply(t):
            1 -> {
                // Merges the valid and invalid contacts into one sorted list
                val response = t as ContactResponse
                // A null or empty validUsers string leaves this null, so nothing is appended.
                val validUsers: List<Any?>? = if (!TextUtils.isEmpty(response.validUsers)) {
                    Gson().fromJson(response.validUsers, ValidUsersType().type) as List<Any?>
                } else {
                    null
                }
                // This starts empty, so a missing invalidUsers string still yields a list. The
                // converted list replaces it and is then appended to, so that list must be
                // mutable.
                var users: MutableList<Any?> = ArrayList()
                if (!TextUtils.isEmpty(response.invalidUsers)) {
                    users = Gson().fromJson(response.invalidUsers, InvalidUsersType().type) as MutableList<Any?>
                }
                if (validUsers != null && validUsers.size > 0) {
                    users.addAll(validUsers)
                }
                // The sort runs after the merge, so both groups are ordered together. With both
                // strings empty, the result is an empty list.
                Collections.sort(users, androidx.compose.foundation.lazy.layout.a_2(10))
                users
            }
