package transition

import com.qmuiteam.qmui.arch.QMUIFragment

/**
 * A fragment's start and pop animations: four animator resources (enter, exit, pop-enter,
 * pop-exit), then two anim resources (enter and exit of the window content).
 */
class FragmentAnimatorConfig(
    enter: Int,
    exit: Int,
    popEnter: Int,
    popExit: Int,
    val animEnter: Int,
    val animExit: Int,
) : QMUIFragment.TransitionConfig(enter, exit, popEnter, popExit)
