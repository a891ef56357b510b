// RepositoryCallback branches whose classes are not in the build yet (Balance). Each moves back into
// RepositoryCallback.kt when its classes build. Not compiled (sources-out.txt).
// Imports these branches add: com.evdanor.itb.common.entities.Balance.
            9 -> {
                var args = p1 as User
                val trackerDate = this.argument as DateTime
                return Balance(trackerDate, args)
            }
