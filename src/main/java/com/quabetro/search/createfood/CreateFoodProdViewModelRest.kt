package com.quabetro.search.createfood

// Two collectors of CreateFoodProdViewModel's init moved aside, out of the build (sources-out.txt): the
// override points label (CreateFoodProdCollector: FlowPairMapper, CreateFoodProdPairCollector) and
// the user's plan (CreateFoodProdObserver: ConfiguredFlow, ViewModelFlowWrapper, out of the build on obfuscated
// names) are another form of the view model: updatePointsLabel and the state's isBitesPlan
// stand nowhere, and the form (CreateFoodPage) has no override field for them to act on.
// Each call comes back when its collector builds (the zero-Bites reset is back).

// init:
        viewModelScope.launch {
            createFoodProdCollector(
                viewModel = this@CreateFoodProdViewModel,
            )
        }

        viewModelScope.launch {
            createFoodProdObserver(
                viewModel = this@CreateFoodProdViewModel,
            )
        }
