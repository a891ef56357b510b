// CallbackDispatcher cases whose screens and view models are not in the build yet (verbatim); each
// moves back into CallbackDispatcher.kt when its classes build. Not compiled (sources-out.txt).
// Imports these cases add: com.evdanor.itb.business.viewmodel.ProgressViewModel, com.evdanor.itb.business.viewmodel.TrackFirstFoodServingViewModel, com.evdanor.itb.business.viewmodel.TrackWeightViewModel, com.evdanor.itb.business.viewmodel.WeightChangeData.

            // ---- ProgressViewModel: exchange the Fitbit authorization code
            26 -> {
                val code = arg0 as String
                val viewModel = firstCapture as ProgressViewModel
                val authorization = secondCapture as String?
                return Loaders.loader.api.exchangeFitbitToken(
                    authorization!!,
                    "authorization_code",
                    code,
                    "YOUR_FITBIT_CLIENT_ID",
                    "exampleapp://auth/fitbit"
                ).flatMap { token ->
                    Loaders.loader.api.saveFitbitToken(token)
                }.doOnNext { result ->
                    viewModel.onFitbitConnected(result)
                }.compose(RxSchedulers.applySchedulers())
            }

            // ---- TrackFirstFoodServingViewModel: save the first tracked foods
            27 -> {
                // Both lists pass through unchanged; no check is made here on their sizes or
                // contents.
                val trackerItems = arg0 as List<Any?>
                val viewModel = firstCapture as TrackFirstFoodServingViewModel
                val selectedFoods = secondCapture as List<Any?>
                return viewModel.foodRepository.patchUserMealTrackerItem(trackerItems, selectedFoods)
            }

            // ---- TrackWeightViewModel: start and latest progress loaded
            28 -> {
                // The array must hold at least two entries: index 0 is the start progress and
                // index 1 the latest one, otherwise indexing throws.
                val progresses = arg0 as Array<Progress>
                val viewModel = firstCapture as TrackWeightViewModel
                val user = secondCapture as User
                val startProgress = progresses[0]
                val progress = progresses[1]
                viewModel.startProgress = startProgress
                viewModel.progress = progress
                // Both weights are differences from the latest entry, kept in pounds, and the unit
                // travels along for display. With a user start weight of 200, a start progress of
                // 198 and a latest of 190, this gives -10 overall, -8 since the start entry, and
                // 190 current.
                viewModel.progressLiveData.value = WeightChangeData(
                    progress.weightLbs - user.startWeightLbs,
                    user.weightUnit,
                    progress.weightLbs - startProgress.weightLbs,
                    progress.weightLbs
                )
                return Unit
            }
