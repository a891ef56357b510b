// RepositoryCallback branches whose classes are not in the build yet (Balance, ActivityCompat, Comment
// mentions, Progress fields of User.progress). Each moves back into RepositoryCallback.kt when its
// classes build. Not compiled (sources-out.txt).
// Imports these branches add: com.evdanor.itb.business.bean.ActivityCompat,
// com.evdanor.itb.common.entities.Balance.
            10 -> {
                val loadedUser = p1 as User
                val user = this.argument as User
                // A loaded user with no progress list yields an empty list, never null.
                return if (loadedUser.progress != null) {
                    val result = ArrayList<Progress>(loadedUser.progress.size)
                    for (item in user.progress) {
                        // Each entry is copied field by field, so the result shares no Progress
                        // instances with the source user.
                        val mappedProgress = Progress()
                        mappedProgress.id = item.id
                        mappedProgress.userId = item.userId
                        mappedProgress.trackerDate = item.trackerDate
                        mappedProgress.weightLbs = item.weightLbs
                        mappedProgress.isDeleted = item.isDeleted
                        mappedProgress.milestoneType = item.milestoneType
                        mappedProgress.hitMilestones = item.hitMilestones
                        result.add(mappedProgress)
                    }
                    result
                } else {
                    ArrayList<Progress>()
                }
            }
            9 -> {
                var args = p1 as User
                val trackerDate = this.argument as DateTime
                return Balance(trackerDate, args)
            }
            4 -> {
                val args = p1 as ActivityCompat
                val trackerItem = this.argument as TrackerItem
                // True only when DateUtils.compareDates rates the two tracker dates equal.
                return DateUtils.compareDates(args.trackerDate, trackerItem.trackerDate) == 0
            }
            1 -> {
                val args = p1 as Comment
                val commentResult = this.argument as Comment
                // The returned comment takes local id and user from the pending one; media lists
                // are copied only when non-empty.
                args.localId = commentResult.localId
                args.user = commentResult.user
                // Marks the pending comment, not the returned one, as succeeded.
                commentResult.state = UploadAbleMedia.State.Success
                if (commentResult.mentions.isNotEmpty()) {
                    args.mentions = commentResult.mentions
                }
                if (commentResult.photos.isNotEmpty()) {
                    args.photos = commentResult.photos
                }
                if (commentResult.videos.isNotEmpty()) {
                    args.videos = commentResult.videos
                }
                return args
            }
