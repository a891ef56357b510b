// UserProfileAdapter's profile progress section, verbatim: its classes are not in the build yet (ProfileContent in
// this form, WeightStatsSupplier, ProfileProgressAction, ConfirmTextContent). It moves back into UserProfileAdapter as
// those build; the meal-plan row is back.
// Imports they add: androidx.compose.foundation.layout.padding, androidx.compose.ui.Modifier, androidx.compose.ui.unit.dp,
// app.callbacks.ProfileProgressAction, app.callbacks.WeightStatsSupplier, com.evdanor.itb.business.R,
// com.evdanor.itb.business.databinding.UserProfileProgressWrapperBinding, com.evdanor.itb.business.ui.community.UserProfileHolder,
// com.evdanor.itb.common.adapter.BaseBindingViewHolder,
// com.evdanor.itb.common.adapter.BaseVLayoutAdapter, com.evdanor.itb.common.db.entities.User,
// com.evdanor.itb.common.entities.MilestoneType, com.evdanor.itb.business.ui.search.ConfirmTextContent,
// com.selrovan.account.publicprofile.ProfileContent. Not compiled (sources-out.txt).

    private val progressAdapter = ProfileProgressAdapter()

        addAdapter(progressAdapter)

    class ProfileProgressAdapter : BaseVLayoutAdapter<UserProfileProgressWrapperBinding, Any>() {
        var user: User? = null
        var proRequired = false
        var progressCallback: UserProfileHolder? = null

        override val layoutId: Int
            get() = R.layout.item_profile_progress_wrapper

        override fun bindItem(holder: BaseBindingViewHolder<UserProfileProgressWrapperBinding>, position: Int) {
            // Nothing is bound until a user is set. getItemCount() already returns 0 in that case.
            val user = user ?: return
            // most recent entry that is not deleted
            val latestProgress = user.progress.orEmpty()
                .filter { it != null && !it.isDeleted }
                .sortedByDescending { it.trackerDate }
                .firstOrNull()
            // Despite its name, this is the weight of the newest non-deleted progress entry by
            // trackerDate. It falls back to the user's start weight only when no such entry
            // exists.
            val startWeightLbs = latestProgress?.weightLbs ?: user.startWeightLbs
            // Milestones from every progress entry are merged, including deleted ones, and the
            // toSet call collapses duplicates. A null progress list gives an empty collection.
            val hitMilestones: Collection<MilestoneType> = user.progress
                ?.flatMap { it.hitMilestones.orEmpty() }
                ?.filterNotNull()
                ?.toSet()
                ?: emptyList()
            // The list is shown in the reverse of MilestoneType.sort order.
            val milestones = MilestoneType.sort(hitMilestones.toList()).reversed()

            holder.binding.composeView.setContent {
                // Badge sharing needs both a hit milestone and at least one progress entry. When
                // proRequired is false, hasPaid is always true, whatever isPro holds.
                ProfileContent(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    weightStats = WeightStatsSupplier(
                        user = user,
                        startWeightLbs = startWeightLbs,
                        adapter = this,
                    ),
                    milestones = milestones,
                    showWeightProgress = shouldShowWeightProgress(),
                    showMilestones = hasHitMilestones(),
                    enableBadgeShare = milestones.isNotEmpty() && user.progress?.isNotEmpty() == true,
                    hasPaid = if (proRequired) user.isPro else true,
                    onMilestonesInfoClicked = ProfileProgressAction(
                        adapter = this,
                        action = 0
                    ),
                    onBadgesClicked = ConfirmTextContent(
                        milestones = hitMilestones, 
                        position = 18, 
                        viewHolder = holder, 
                        adapter = this,
                    ),
                    onBadgeShareClicked = ProfileProgressAction(
                        adapter = this,
                        action = 1
                    ),
                )
            }
        }

        override fun getItemCount(): Int {
            // The section takes one row when weight progress or milestones are shown, and none
            // otherwise, so it leaves no empty space.
            return if (shouldShowWeightProgress() || hasHitMilestones()) 1 else 0
        }

        // Milestones count only when there are progress entries, the user isn't blocked, and the
        // goal weight is below the start weight. For example, start 200 and goal 180 qualifies,
        // while start 180 and goal 180 does not.
        fun hasHitMilestones(): Boolean {
            user?.let { user ->
                if (!user.progress.isNullOrEmpty() && !user.isBlocked &&
                    user.goalWeightLbs < user.startWeightLbs
                ) {
                    val milestoneType = HashSet<MilestoneType>()
                    this.user?.progress.orEmpty().forEach {
                        it?.hitMilestones?.let { milestones ->
                            milestoneType.addAll(milestones.filterNotNull())
                        }
                    }
                    return milestoneType.size > 0
                }
            }
            return false
        }

        // This uses the same blocked and goal-below-start rule as hasHitMilestones. In addition,
        // isShowWeightProgress() must be true.
        fun shouldShowWeightProgress(): Boolean {
            user?.let { user ->
                return user.isShowWeightProgress() && !user.isBlocked && user.goalWeightLbs < user.startWeightLbs
            }
            return false
        }
    }
