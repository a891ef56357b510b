// CompleteTaskFragment's REQUEST_KEY result listener (end of initView; JoinFirstGroupFragment and
// JoinGroupSuccessFragment with its PlanOrGroupClickListener are not in the build yet), and its member of the list form of the checklist (its binding's rvTasks), which the card form this
// build holds (CompleteTaskBindingImpl) lacks; nothing calls it. Not compiled (sources-out.txt).
    override fun postDelayedAction(position: Int) {
        binding.root.postDelayed({
            val lm = binding.rvTasks.layoutManager as LinearLayoutManager
            val target = lm.findFirstVisibleItemPosition()
            // Scrolls only when the target is exactly one past the first visible row: first
            // visible 3, position 4 scrolls; position 5 does not.
            if ((position - target) == 1) {
                lm.smoothScrollToPosition(binding.rvTasks, RecyclerView.State(), position)
            }
        }, 350)
    }



// initView, after the user observer:
        // Only REQUEST_KEY is registered here, so the when clause has a single branch.
        setFragmentResultListener(REQUEST_KEY) { requestKey, _ ->
            when (requestKey) {
                REQUEST_KEY -> {
                    // Check if all steps are complete
                    checkAllTasksCompleted { isAllTaskCompleted ->
                        // User completed
                        if (isAllTaskCompleted) {
                            if (source == "Settings") {
                                // Coming from Settings, this screen is replaced; otherwise it
                                // stays on the stack under the success screen.
                                replaceFragment(JoinFirstGroupFragment())
                            } else {
                                startFragment(JoinGroupSuccessFragment())
                            }
                        } else {
                            showProfileCompletionStep()
                        }
                    }
                }
            }
        }
