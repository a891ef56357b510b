package com.evdanor.itb.business.viewmodel

import analytics.EventTracker
import analytics.MealPlanAuthorClicked
import analytics.MealPlanTextClicked
import analytics.ShareRecipeEvent
import com.evdanor.itb.business.ui.community.ProfileFragmentFactory
import com.evdanor.itb.common.db.enums.ChecklistTask
import com.evdanor.itb.common.utils.TrackerUtils
import com.quabetro.search.recipedetail.RecipeDetailCallback
import com.quabetro.search.recipedetail.RecipeDetailMenuOption
import com.quabetro.spoonacular.favorites.FavoriteRecipeItem
import com.quabetro.spoonacular.search.ResultItem
import com.quabetro.spoonacular.search.SearchFilter
import com.quabetro.spoonacular.search.SearchViewModel
import com.quabetro.spoonacular.search.SearchViewState
import dialogs.DialogBuilder
import fragmentext.startFragment
import handlerdispatch.HandlerDispatcher
import resourceext.isErrorResource
import resourceext.isSuccessResource
import sharework.CategoryTypeToken
import sharework.CommentListTypeToken
import sharework.LatestUsersTypeToken
import sharework.ShareMediaCache
import sharework.readErrorInfo
import sharework.readGroupMedia
import upload.PostUploadManager

/**
 * A single function object whose behavior is chosen by caseIndex. target and arg are captured when
 * it is built, and p1 is the call argument. Each case casts these to its own types, so a
 * mismatched pair throws ClassCastException. Any index other than 0–28 falls through to the
 * TrackActivityFragment case.
 */
class DispatchLambda(
    val caseIndex: Int,
    val target: Any?,
    val arg: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {

            // p1 is ignored. The result is whatever saveFood returns.
            0 -> return with(target as VoiceViewModel) {
                val food = arg as Food
                userRepository.saveFood(food)
            }

            4 -> return with(target as RecipeDetailFragment) {
                val option = p1 as RecipeDetailMenuOption
                val dialog = arg as RecipeDetailMenuBottomSheet
                when (option) {
                    RecipeDetailMenuOption.SHARE_COMMUNITY -> {
                        viewModel.state.value.model?.recipe?.let {
                            eventBus.value.post(GlobalEvent.ShareOnCommunityEvent(it))
                            activityListener.navigateToShareFragment(this, it)
                            EventTracker.track(ShareRecipeEvent(it.id, false))
                        }
                    }

                    RecipeDetailMenuOption.SHARE_SOCIAL -> {
                        // On SDK 33 and later no permission is asked for. The launcher is still
                        // started with an empty array so its result callback runs on every SDK
                        // level.
                        val permissions = if (Build.VERSION.SDK_INT >= 33) {
                            emptyArray()
                        } else {
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                        permissionLauncher?.launch(permissions)
                    }

                    RecipeDetailMenuOption.EDIT -> {
                        viewModel.state.value.model?.recipe?.let {
                            activityListener.navigateToEditRecipe(this, it)
                        }
                    }

                    RecipeDetailMenuOption.DELETE -> {
                        val builder = DialogBuilder(dialog.requireContext())
                        builder.title(SearchR.string.delete_recipe)
                        builder.content("Are you sure you want to delete this recipe?")
                        builder.negativeText(SearchR.string.text_cancel)
                        builder.positiveText(SearchR.string.text_delete)
                        builder.positiveColor(Color.RED)
                        builder.onPositive = RecipeDetailCallback(this, 0)
                        builder.show()
                    }

                    RecipeDetailMenuOption.DUPLICATE -> {
                        // The coroutine is tied to the view lifecycle, so it is cancelled when the
                        // view is destroyed. Navigation happens only when duplicating gave a
                        // recipe.
                        viewLifecycleOwner.lifecycleScope.launch {
                            val model = viewModel.state.value.model
                            val duplicated = model?.duplicate(requireContext())
                            if (duplicated != null) {
                                activityListener.navigateToDuplicateRecipe(this@with, duplicated)
                            }
                        }
                    }
                }
                Unit
            }

            6 -> return with(target as State<FavoritesViewState>) {
                val scope = p1 as LazyGridScope
                val onRecipeClicked = arg as (SpoonacularRecipe) -> Unit
                val recipes = value.recipes
                scope.items(recipes) { recipe ->
                    FavoriteRecipeItem(
                        recipe = recipe,
                        onClick = { onRecipeClicked(recipe) }
                    )
                }
            }

            7 -> return with(target as List<SearchFilter>) {
                val lazyListScope = p1 as LazyListScope
                val onFilterSelected = arg as (SearchFilter) -> Unit

                // An 8 dp spacer comes first as a leading gap, and then every SearchFilter entry,
                // marked selected when it is in the target list.
                lazyListScope.item { Spacer(Modifier.width(8.dp)) }

                lazyListScope.items(SearchFilter.entries.toTypedArray()) { element ->
                    FilterItem(
                        item = element,
                        selected = element in this@with,
                        onClick = { onFilterSelected(element) }
                    )
                }
            }

            8 -> return with(target as SearchViewState) {
                val scope = p1 as LazyListScope
                val viewModel = arg as SearchViewModel
                scope.items(results) { result ->
                    ResultItem(
                        result = result,
                        viewModel = viewModel
                    )
                }
            }

            13 -> return with(arg as PostUploadManager) {
                val p1x = p1 as WorkInfo
                val shareBean = target as ShareBean

                // Maps the upload worker's state to a Resource. CANCELLED is reported like a job
                // that has not started, not as an error.
                when (p1x.state) {
                    WorkInfo.State.BLOCKED,
                    WorkInfo.State.ENQUEUED,
                    WorkInfo.State.CANCELLED -> {
                        Resource.start()
                    }

                    WorkInfo.State.RUNNING -> {
                        Resource.loading(
                            shareBean.toPost().also { it.state = UploadAbleMedia.State.Uploading })
                    }

                    WorkInfo.State.FAILED -> {
                        // The error info is a pair: the first element is the code and the second
                        // is the message, which also becomes the post's Error state.
                        val poasts = readErrorInfo(p1x.outputData)
                        Resource.error(
                            poasts.first,
                            poasts.second,
                            shareBean.toPost().also { it.state = UploadAbleMedia.State.Error(poasts.second) })
                    }

                    WorkInfo.State.SUCCEEDED -> {
                        val ouput = p1x.outputData

                        // An unknown or missing feed type is read from the default of -1.
                        val feedType = FeedType.fromValue(ouput.getInt("KEY_FEED_TYPE", -1))

                        val videoPaths = ouput.getStringArray("KEY_VIDEOS_PATHS")?.toList().orEmpty()
                        val durations = ouput.getLongArray("KEY_DURATIONS")?.toList().orEmpty()
                        val thumbnailPaths = ouput.getStringArray("KEY_THUMBNAIL_PATHS")?.toList().orEmpty()

                        // MealPlan
                        val mealPlanId = ouput.getString("KEY_MEAL_PLAN_ID").orEmpty()
                        // The cached meal plan is used only when its id equals the id in the work
                        // output, so a cache left over from another share is ignored. A missing
                        // key is read as an empty string.
                        val mealPlan = ShareMediaCache.mealPlan?.takeIf { it.id == mealPlanId }

                        // Recipe
                        val recipeId = ouput.getString("KEY_RECIPE_ID").orEmpty()
                        val recipe = ShareMediaCache.recipe?.takeIf { it.id == recipeId }

                        // Spoonacular Recipe
                        val specRecipeId = ouput.getString("KEY_SPOONACULAR_RECIPE_ID").orEmpty()
                        val spoonacularRecipe = ShareMediaCache.spoonacularRecipe?.takeIf { it.id == specRecipeId }

                        // Group
                        val group = readGroupMedia(ouput)


                        // Mentions
                        val mentions = ouput.getStringArray("KEY_MENTIONS")?.toCollection(ArrayList())


                        //Media
                        val photoPaths = ouput.getStringArray("KEY_PHOTOS_PATHS")?.toCollection(ArrayList()) ?: ArrayList()
                        // Video path, thumbnail and duration must line up by index for each
                        // VideoInfo.
                        val videoInfos = mutableListOf<Media.VideoInfo>()
                        val t = videoPaths.iterator()
                        val u = thumbnailPaths.iterator()
                        val d = durations.iterator()
                        // The three lists are walked in step and pairing stops at the shortest
                        // one. For example, three paths, two thumbnails and three durations give
                        // two VideoInfo entries, and the third path is dropped.
                        while (t.hasNext() && u.hasNext() && d.hasNext()) {
                            val path = t.next()
                            val duration = d.next()
                            val thumbnail = u.next()
                            videoInfos.add(
                                Media.VideoInfo(
                                    path,
                                    thumbnail,
                                    duration,
                                )
                            )
                        }

                        // Before/After
                        val beforePath = ouput.getString("KEY_LOCAL_BEFORE_PATH")
                        val afterPath = ouput.getString("KEY_LOCAL_AFTER_PATH")
                        val beforeWeight = ouput.getDouble("KEY_BEFORE_LBS", 0.0)
                        val afterWeight = ouput.getDouble("KEY_AFTER_LBS", 0.0)

                        // Milestone
                        val milestone = ouput.getInt("KEY_MILESTONE_TYPE", -1)
                        val weightUnit = WeightUnit.fromOrdinal(ouput.getInt("KEY_WEIGHT_UNIT", -1))


                        var media: Media? = null

                        // Media is built only for feed types other than PLAIN_TEXT and HEADER. A
                        // null feedType from an unknown stored value also fails this check.
                        if (FeedType.values()
                                .filterNot {
                                    it == FeedType.PLAIN_TEXT
                                            || it == FeedType.HEADER
                                }
                                .contains(feedType)
                        ) {

                            media = Media()

                            when (feedType) {
                                FeedType.PHOTO,
                                FeedType.VIDEO,
                                FeedType.MEDIA -> {
                                    media.photo = photoPaths

                                    media.videos = videoInfos
                                    if (videoInfos.isNotEmpty()) media.video = videoInfos[0]
                                }

                                FeedType.BEFORE_AFTER -> {
                                    media.before = Media.PhotoInfo(beforePath, beforeWeight)
                                    media.after = Media.PhotoInfo(afterPath, afterWeight)
                                }

                                FeedType.RECIPE -> {
                                    media.recipe = recipe
                                }

                                FeedType.MILESTONE -> {
                                    media.milestone = Media.MilestoneInfo(milestone, weightUnit)
                                }

                                FeedType.SPOONACULAR_RECIPE -> {
                                    media.spoonacularRecipe = spoonacularRecipe
                                }

                                FeedType.MEAL_PLAN -> {
                                    media.mealPlan = mealPlan
                                }

                                FeedType.GROUP -> {
                                    media.group = group
                                }

                                else -> {}
                            }

                        }
                        // Mentions need a Media to live on, so a plain-text post that has mentions
                        // still gets a Media holding only them.
                        if (!mentions.isNullOrEmpty()) {
                            if (media != null) {
                                media.mentions = mentions
                            } else {
                                media = Media()
                                media.mentions = mentions
                            }
                        }
                        val post = Post()
                        post.id = ouput.getString("KEY_ID")
                        post.localId = ouput.getString("KEY_LOCAL_ID")
                        post.parentId = ouput.getString("KEY_PARENT_ID")
                        post.message = ouput.getString("KEY_MESSAGE")
                        post.category = ouput.getString("KEY_CATEGORY")
                        // When the key is missing, the fallback is whatever dateTime a new Post
                        // starts with, or epoch 0 when that is null.
                        post.dateTime = DateTime(
                            ouput.getLong(
                                "KEY_DATE_TIME",
                                post.dateTime?.millis ?: 0L
                            )
                        )
                        post.sticky = ouput.getBoolean("KEY_STICKY", post.sticky)
                        post.feedType = feedType
                        post.isFavorite = ouput.getBoolean("KEY_IS_FAVORITE", false)
                        post.isLove = ouput.getBoolean("KEY_IS_LOVE", false)
                        post.commentClosed = ouput.getBoolean("KEY_COMMENT_CLOSED", false)
                        post.commentActive = ouput.getBoolean("KEY_COMMENT_ACTIVE", true)
                        post.loveAmount = ouput.getInt("KEY_LOVE_AMOUNT", 0)
                        post.shareAmount = ouput.getInt("KEY_SHARE_AMOUNT", 0)
                        post.commentAmount = ouput.getInt("KEY_COMMENT_AMOUNT", post.commentAmount)
                        post.tags = ouput.getStringArray("KEY_TAGS")?.toCollection(ArrayList())
                        post.comments = gson.fromJson(
                            ouput.getString("KEY_COMMENTS"),
                            CommentListTypeToken().type
                        )
                        post.groupId = ouput.getString("KEY_GROUP_ID")
                        val user = CommunityUser()
                        user.id = ouput.getString("KEY_USER_ID")
                        user.name = ouput.getString("KEY_USER_NAME")
                        user.username = ouput.getString("KEY_USER_DISPLAY")
                        user.about = ouput.getString("KEY_USER_ABOUT")
                        user.blocked = ouput.getBoolean("KEY_USER_IS_BLOCKED", false)
                        user.profilePhotoUrl = ouput.getString("KEY_USER_PROFILE_PHOTO")
                        val genderIndex = ouput.getInt("KEY_USER_GENDER", -1)
                        // The default of -1 and the upper bound keep the ordinal lookup in range.
                        // Any index outside the enum gives a null gender instead of throwing.
                        user.gender =
                            if (genderIndex >= 0 && genderIndex < Gender.values().size) {
                                Gender.values()[genderIndex]
                            } else null
                        val lossPlanIndex = ouput.getInt("KEY_USER_LOSSPLAN", -1)
                        user.lossPlan =
                            if (
                                lossPlanIndex >= 0 && lossPlanIndex <
                                LossPlan.values().size
                            ) {
                                LossPlan.values()[lossPlanIndex]
                            } else null
                        user.isCoach = ouput.getBoolean("KEY_USER_IS_COACH", false)
                        user.email = ouput.getString("KEY_USER_EMAIL")
                        user.isFollowed = ouput.getBoolean("KEY_USER_IS_FOLLOWED", false)
                        post.user = user
                        // A group is attached only when groupId is present and not "0". Otherwise
                        // the KEY_GROUP_* fields are not read at all.
                        val postGroup =
                            if (
                                !post.groupId.isNullOrEmpty()
                                && post.groupId != "0"
                            ) {
                                val group1 = Group()
                                group1.id = ouput.getString("KEY_GROUP_GROUP_ID")
                                group1.name = ouput.getString("KEY_GROUP_NAME")
                                group1.description = ouput.getString("KEY_GROUP_DESCRIPTION")
                                group1.ownerId = ouput.getString("KEY_GROUP_OWNER_ID")
                                group1.logo = ouput.getString("KEY_GROUP_LOGO")
                                group1.isPublic = ouput.getBoolean("KEY_GROUP_IS_PUBLIC", false)
                                group1.isJoined = ouput.getBoolean("KEY_GROUP_IS_JOINED", false)
                                group1.memberAmount = ouput.getInt("KEY_GROUP_MEMBER_AMOUNT", 0)
                                group1.createTime = DateTime(ouput.getLong("KEY_GROUP_CREATE_TIME", 0L))
                                group1.updateTime = DateTime(ouput.getLong("KEY_GROUP_UPDATE_TIME", 0L))
                                group1.latestUsers = gson.fromJson(
                                    ouput.getString("KEY_GROUP_LATEST_USERS"),
                                    LatestUsersTypeToken().type
                                )
                                group1.isCheck = ouput.getBoolean("KEY_GROUP_IS_CHECK", false)
                                group1.category = gson.fromJson(
                                    ouput.getString("KEY_GROUP_CATEGORY"),
                                    CategoryTypeToken().type
                                )
                                group1
                            } else null
                        post.group = postGroup
                        post.media = media
                        post.state = UploadAbleMedia.State.Success
                        post.state = UploadAbleMedia.State.Success
                        Resource.success(post)
                    }
                }
            }

            21 -> return with(arg as ExploreMealPlansViewModel) {
                val groups = p1 as List<FilterGroup>
                val group = target as FilterGroup

                val index = groups.indexOf(group)
                if (index >= 0) {
                    // A new list is emitted with the group put back at its old index. When the
                    // group isn't in the list, nothing is emitted.
                    val newGroups = groups.toMutableList()
                    newGroups[index] = group
                    mFilterClick.onNext(newGroups)
                }
            }

            22 -> return with(target as MealPlanDetailsFragment) {
                val user = arg as User

                // The profile is opened with "meal-plan-details" as the source tag, and the click
                // is then logged.
                startFragment(ProfileFragmentFactory.newInstanceFromId(user.id, "meal-plan-details"))
                analytics.logEvent(MealPlanAuthorClicked)
            }

            23 -> return with(target as MealPlanDetailsFragment) {
                val text = arg as String

                // Pro users get the whole text, with no line limit. Others are moved to tab 1 and
                // the app bar is collapsed. The click is logged in both cases.
                if (subscriptionState.isPro()) {
                    showFullText(Integer.MAX_VALUE, text)
                } else {
                    binding.tabLayout.selectTab(binding
                        .tabLayout.getTabAt(1))
                    binding.appBarLayout.setExpanded(false, true)
                }
                analytics.logEvent(MealPlanTextClicked)
            }

            25 -> return with(target as MealPlanDetailsViewModel) {
                val filter = p1 as FilterBean
                val id = arg as String

                // Page and size come from the filter, so each call fetches one page.
                mealRepository.getMealPlanItems(id, filter.page, filter.size)
                    .map { mapMealPlanItems(it) }
            }

            26 -> return with(target as HandlerDispatcher) {
                // Removes the pending runnable, if any, from the handler's queue.
                handler.removeCallbacks(arg as Runnable)
            }

            else -> return with(target as TrackActivityFragment) {
                val charSequence = p1 as CharSequence
                val user = arg as User?

                binding.flBottomContainer.visibility = View.VISIBLE
                val duration = TrackerUtils.parseQuantity(charSequence.toString().trim { it <= ' ' })
                trackerItem?.run {
                    this.duration = duration
                    // Duration is always stored, but points are recalculated only when a user is
                    // present.
                    if (user != null) {
                        points = TrackerUtils.getPriceLevel(user, weight, duration, selectedActivity?.intensity)
                        binding.tvTrackPoints.text = TrackerUtils.formatQuantity(points, user.isUseDecimals)
                    }
                }
                Unit
            }
        }
    }
}
