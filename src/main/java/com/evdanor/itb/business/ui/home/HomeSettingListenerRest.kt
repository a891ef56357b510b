// HomeSettingListener's branches whose screens are not in the build yet (verbatim); each moves back into
// HomeSettingListener.kt when its classes build. Not compiled (sources-out.txt).
// accept, mode 10 (WeightLossPlanFragment):
            10 -> {
                val weightLossPlanFragment = WeightLossPlanFragment()
                weightLossPlanFragment.arguments = Bundle()
                fragment.startFragment(weightLossPlanFragment)
            }

// onMenuItemClick (InviteFriendFragment):
        if (item.order == 0) {
            val fragment = InviteFriendFragment.newInviteFriendFragment("Settings - Invite Icon")
            AppUtils.startFragment(this.fragment, fragment)
        }

// onTitleSelected (SettingsCallbackWrapper, SettingsUserHandler, CommunityResourceFunction, presenter.model):
        val presenter = fragment.presenter ?: return
        // position indexes StepTrackingType.values() directly, so the title order must match the
        // enum declaration order. An out-of-range position throws ArrayIndexOutOfBoundsException.
        val type = StepTrackingType.values()[position]
        val user = presenter.user ?: return
        // Re-selecting the current type saves nothing.
        if (type != user.stepTracking) {
            user.stepTracking = type
            // The secondary metric is rechecked after the step type changes and before saving, so
            // the saved user carries both updates.
            user.checkSecondaryMetric()
            val disposable = (presenter.model.repository as UserRepository).saveUser(user)
                .compose(RxSchedulers.applySingleSchedulers())
                .subscribe(
                    SettingsCallbackWrapper(
                        SettingsUserHandler(
                            presenter,
                            5
                        ), 20
                    ),
                    SettingsCallbackWrapper(CommunityResourceFunction(18), 21)
                )
            // The subscription joins the presenter's composite disposable so it can be disposed
            // with the presenter's other subscriptions.
            presenter.compositeDisposable.add(disposable)
        }
    }


// HomeSettingClickListener.onClick, any mode other than 0 and 1 (HomeSettingFragment.getPendingPurchases, which no file holds):
            else -> {
                // Every mode other than 0 and 1 fetches pending purchases.
                fragment.getPendingPurchases()
            }
