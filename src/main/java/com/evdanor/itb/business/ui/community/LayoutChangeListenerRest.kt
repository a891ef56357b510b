// LayoutChangeListener's else branch, verbatim: the older followers list UserFollowingFollowersFragment (out) and its
// onKeyboardHidden, which no file holds. In its place it fails with an error until it moves back. Not compiled
// (sources-out.txt).
            else -> {
                val followFragment = fragment as UserFollowingFollowersFragment
                if (oldBottom != 0 && bottom != oldBottom && bottom > oldBottom) {
                    followFragment.onKeyboardHidden()
                }
            }
