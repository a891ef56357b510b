// MenuActionHandler's Pro branch of the customize click (verbatim): the shortcut picker, whose sheet
// (ShortcutSelectorSheetFragment: ViewModelFactoryLambda 25, DependencyLookup, DeferredAction, RecomposeUpdater, the
// lazy and menu helpers) is not in the build yet; it moves back into MenuActionHandler.kt when it builds.
// Not compiled (sources-out.txt). Import it adds: com.selrovan.mainmenu.ShortcutSelectorSheetFragment.
                if (fragment.viewModel.value.uiState.value.isPro) {
                    // The main sheet stays open beneath the selector, which is tagged with its
                    // class name.
                    ShortcutSelectorSheetFragment().show(
                        fragment.parentFragmentManager,
                        ShortcutSelectorSheetFragment::class.java.simpleName
                    )
                }
