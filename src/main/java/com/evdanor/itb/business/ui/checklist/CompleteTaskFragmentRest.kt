// CompleteTaskFragment's member of the list form of the checklist (its binding's rvTasks), which the card form this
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
