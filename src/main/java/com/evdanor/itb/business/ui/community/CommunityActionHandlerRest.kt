// CommunityActionHandler branches whose classes are not in the build yet: the meal-plan comment bar (MealPlanDetailsFragment's commentBar, setTopicIds, setMentionIds),
// the composer's text (ShareFragment) and the share holder's timeout (ShareBeanHolder). Each moves back into
// CommunityActionHandler.kt when its classes build. Not compiled (sources-out.txt).
// Imports these branches add: holders.ShareBeanHolder, com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment.
            HandlerType.MEAL_PLAN_VALIDATION -> {
                (this.target as MealPlanDetailsFragment).run {
                    binding.commentBar.sendButton.isEnabled = (p1 as String).isNotEmpty()
                    // In this branch p3 carries topic ids and p2 carries mention ids.
                    viewModel.setTopicIds(p3 as String?)
                    viewModel.setMentionIds(p2 as String?)
                }
                Unit
            }
            HandlerType.SHARE_LISTENER -> {
                (this.target as ShareFragment).run {
                    // In this branch p2 carries mention ids and p3 carries topic ids.
                    viewModel.updateContent(p1 as String)
                    viewModel.setMentionIds(p2 as String?)
                    viewModel.setTopicIds(p3 as String?)
                }
                Unit
            }
            HandlerType.TIMEOUT -> {
                (this.target as ShareBeanHolder).run {
                    timeout()
                }
                Unit
            }
