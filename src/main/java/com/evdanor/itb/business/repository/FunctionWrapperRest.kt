// FunctionWrapper branches whose classes are not in the build yet (MutableSession, and ib_2 as a consumer). Each moves back into
// FunctionWrapper.kt when its classes build. Not compiled (sources-out.txt).
// Imports these branches add: androidx.compose.material3.ib_2.
// accept(value):
            5 ->{ (this.target as ib_2).invoke(value)
                return
            }
// apply(value):
            4 -> {
                // The progress list is changed in place and returned as the same instance. A null
                // user or an empty list passes through untouched.
                val list = value as List<Progress>
                val store = (this.target as MutableSession).store
                val user = (store as UserRepository).user
                if (user != null && list.isNotEmpty()) {
                    // Milestones are only calculated when the goal weight is below the start weight
                    if (user.goalWeightLbs < user.startWeightLbs) {
                        MilestoneType.calculateMilestones(list, user)
                    } else {
                        // Otherwise every entry is marked WEIGHT_NONE
                        for (progress in list) {
                            progress.milestoneType = MilestoneType.WEIGHT_NONE
                        }
                    }
                }
                return list
            }
