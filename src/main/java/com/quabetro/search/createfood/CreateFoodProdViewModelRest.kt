package com.quabetro.search.createfood

// A collector of CreateFoodProdViewModel's init moved aside, out of the build (sources-out.txt): the user's
// plan (CreateFoodProdObserver: ConfiguredFlow, ViewModelFlowWrapper, out of the build on obfuscated
// names) is another form of the view model: the state's isBitesPlan stands nowhere.
// The call comes back when its collector builds (the zero-Bites reset and the override points label are back).

// init:
        viewModelScope.launch {
            createFoodProdObserver(
                viewModel = this@CreateFoodProdViewModel,
            )
        }
