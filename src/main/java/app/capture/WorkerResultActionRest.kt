// WorkerResultAction branches whose classes are not in the build yet: kinds 0 to 2 (the
// barcode capture screen's results of another version of the screen). Each moves back
// into WorkerResultAction.kt when its classes build. Not compiled (sources-out.txt).
// Imports these branches add: bf.d0_2, com.quabetro.scanner.SelectUPCFoodFragment, come.evdanor.zxing.ui.CaptureFragment, come.evdanor.zxing.ui.CaptureViewModel.
            0 -> {
                val resource = p1 as Resource<List<Food>>
                val fragment = this.owner as CaptureFragment
                val result = this.argument as String
                when (resource.status) {
                    Status.START -> fragment.showMessage("Loading...")
                    // Only START shows a message. Later LOADING updates are ignored so the message
                    // is not repeated.
                    Status.LOADING -> {}
                    Status.SUCCESS -> {
                        val data: List<Food>? = resource.data
                        fragment.hideLoading()
                        // A null list and an empty list are both treated as not found. The dialog
                        // gets the scanned code.
                        if (data != null && data.isNotEmpty()) {
                            val size = data.size
                            val navigatorLazy = fragment.preferences
                            // Several matches go to a picker with the whole list. Exactly one
                            // match opens its detail directly.
                            if (size > 1) {
                                // resolves the navigator before opening the food picker
                                navigatorLazy.value
                                val selectFragment: Fragment = SelectUPCFoodFragment()
                                selectFragment.setArguments(bundleOf(Pair("foods", data)))
                                AppUtils.startFragment(fragment, selectFragment)
                            } else {
                                val food = data.get(0)
                                val navigator = navigatorLazy.value
                                var dateTime = fragment.selectedDate
                                if (dateTime == null) {
                                    dateTime = DateTime.now()
                                }
                                val date = DateUtils.toLocalDate(dateTime)
                                val captureMode = fragment.captureMode
                                navigator.openFoodDetail(food, date, fragment, captureMode)
                            }
                        } else {
                            fragment.showNotFoundDialog(result)
                        }
                    }
                    // An error shows the same not-found dialog as an empty result.
                    Status.ERROR -> {
                        fragment.showNotFoundDialog(result)
                        fragment.hideLoading()
                    }
                }
                Unit
            }
            1 -> {
                val list = p1 as List<Food>
                val model = this.owner as CaptureViewModel
                val result = this.argument as String
                // When nothing matched, the lookup is retried remotely with a leading zero. For
                // example "123" becomes "0123", and a 12-digit UPC-A code becomes its 13-digit EAN
                // form.
                if (list.isEmpty()) {
                    val paddedResult = "0" + result
                    model.clientHolder.client.api.getFoodByUpc(paddedResult)
                } else {
                    d0_2.f(list)
                }
            }
            2 -> {
                val localFood = p1 as Food
                val model = this.owner as CaptureViewModel
                val food = this.argument as Food
                // The favorite flag is copied only when the stored record belongs to the signed-in
                // user. Otherwise the food keeps its own flag.
                if (localFood.userId == model.userSession.getUserId()) {
                    food.isFavorite = localFood.isFavorite
                }
                food
            }
