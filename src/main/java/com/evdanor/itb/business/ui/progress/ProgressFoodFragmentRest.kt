// ProgressFoodFragment parts whose classes are not in the build yet: the community flows observeViewModel read
// (coil.compose.p_2 and the view model's selectedIdsView, which stand nowhere; the layout has no onUserLoaded or
// onCommunityLoaded: the range's food days come from foodLayoutState instead), the range label's watcher
// (SearchTextWatcher 6, community: it reads dateRangeView and chartHeader, which the binding does not have; the range
// is set once from the arguments), the list's sizing (DispatchRunnable 26, out) and the period tabs (PeriodSelectionTabs stands nowhere). Each moves
// back into ProgressFoodFragment.kt when its classes build. Not compiled (sources-out.txt).
        val foodFlow = p_2(viewModel.photoUri, 4)
                foodFlow.collect {
                    binding.layoutFood.onUserLoaded(it)
                }

        val selectedIds = viewModel.selectedIdsView
        val owner1 = viewLifecycleOwner
        owner1.lifecycleScope.launch {
            owner1.repeatOnLifecycle(state) {
                selectedIds.collect { usernames ->
                    binding.layoutFood.onCommunityLoaded(usernames)
                }
            }
        }

        dateRangeTextView.addTextChangedListener(SearchTextWatcher(this, 6))

        // This runs on a later main-thread message, after onViewCreated has returned.
        Handler(Looper.getMainLooper()).post(DispatchRunnable(this, 26))

        // Period selection
        binding.periodSelection.setContent {
            PeriodSelectionTabs(this@ProgressFoodFragment)
        }
