// CommunityActionHandler branches that name what no file holds (MealPlanDetailsFragment and ShareFragment build):
// the meal-plan comment bar (the binding's commentBar: its bar is viewComment; the view models' setTopicIds, setMentionIds),
// the composer's text (ShareViewModel.updateContent is setContent2) and the share holder's timeout (ShareBeanHolder).
// Nothing creates these three kinds. Not compiled (sources-out.txt).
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
