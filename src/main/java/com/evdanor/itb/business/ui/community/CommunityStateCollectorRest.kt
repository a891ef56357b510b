// CommunityStateCollector's type 1, verbatim (type 0, GroupDetailsFragment's header, is back): the food chart of
// another form of ProgressFoodFragment (its binding's dateRangeView, foodChart, contentLayout, emptyLayout, which the
// built screen's binding lacks: it fills its chart itself). In their place each fails with an error until it moves
// back. Not compiled (sources-out.txt).

            1 -> {
                // The chart receives the list even when it is null. A null or empty list switches
                // to the empty layout instead.
                val foodItems = value as List<*>?
                val timeRange =
                    (fragment as ProgressFoodFragment).binding.dateRangeView.dateRangeType
                fragment.binding.foodChart.setFilledData(foodItems, timeRange)
                if (foodItems != null && foodItems.isNotEmpty()) {
                    fragment.binding.contentLayout.visibility = View.VISIBLE
                    fragment.binding.emptyLayout.visibility = View.GONE
                    // With no adapter, each block here is skipped without error.
                    fragment.foodAdapter?.apply {
                        this.timeRange = timeRange
                    }
                    val startDate = fragment.binding.dateRangeView.startDate
                    val endDate = fragment.binding.dateRangeView.endDate
                    fragment.foodAdapter?.apply {
                        // Both ends of the range count, so a start and end six days apart give 7.
                        this.rangeDays = Days.daysBetween(startDate, endDate).days + 1
                    }
                    fragment.foodAdapter?.apply {
                        this.items = foodItems
                    }
                    fragment.foodAdapter?.notifyDataSetChanged()
                } else {
                    fragment.binding.contentLayout.visibility = View.GONE
                    fragment.binding.emptyLayout.visibility = View.VISIBLE
                }
                // The menu is invalidated in both outcomes.
                fragment.requireActivity().invalidateMenu()
            }
