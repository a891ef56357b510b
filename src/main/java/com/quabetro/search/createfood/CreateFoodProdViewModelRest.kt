package com.quabetro.search.createfood

// Three collectors of CreateFoodProdViewModel's init moved aside, out of the build (sources-out.txt): the
// override points label (CreateFoodProdCollector: FlowPairMapper, CreateFoodProdPairCollector), the
// zero-Bites reset (ObserveZeroBitesFlowLambda: SizeTwoFilterFlow, the view model's mutableStateFlow) and
// the user's plan (CreateFoodProdObserver: ConfiguredFlow, ViewModelFlowWrapper, out of the build on obfuscated
// names) are another form of the view model: updatePointsLabel, mutableStateFlow and the state's isBitesPlan
// stand nowhere, and the form (CreateFoodPage) has no zero-Bites or override field for them to act on.
// Each call comes back when its collector builds.

// init:
        viewModelScope.launch {
            createFoodProdCollector(
                viewModel = this@CreateFoodProdViewModel,
            )
        }

        viewModelScope.launch {
            observeZeroBitesFlow(
                viewModel = this@CreateFoodProdViewModel,
            )
        }

        viewModelScope.launch {
            createFoodProdObserver(
                viewModel = this@CreateFoodProdViewModel,
            )
        }
