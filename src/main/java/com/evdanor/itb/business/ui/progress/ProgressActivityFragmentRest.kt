// ProgressActivityFragment parts of another version whose members stand nowhere: the range label's reload
// (loadDailyActivities), the activity tracker it opens (ActivityListFragment, which stands nowhere), the period
// listener and activity-type listener (the view model's startDate/endDate/onPeriodChanged/onActivityTypeChanged), the
// period tabs (ProgressTabs2), the report image's permission and gallery flows (photoUriState, fileName,
// onRequestPermissionResult, createReportImage, showExportDialog) and the Fitbit result (onFitbitEventReceived). The
// range's days come from activityLayoutState and export writes the CSV. Each moves back into
// ProgressActivityFragment.kt when its classes build. Not compiled (sources-out.txt).
        binding.dateRangeLayout.dateRangeTextView.addTextChangedListener(
            onTextChanged = { _, _, _, _ -> viewModel.loadDailyActivities() }
        )

        binding.layoutActivity.setOnLayoutClickListener { openActivityTracker() }

            // The chosen range is written back to the argument-backed properties, so the range
            // read at view setup matches the latest selection.
            setOnPeriodChangedListener { startDate, endDate ->
                viewModel.startDate = startDate
                viewModel.endDate = endDate
                viewModel.onPeriodChanged()
                dateRangeType = getDateRangeType()
                this@ProgressActivityFragment.startDate = startDate.toEpochMilli()
                this@ProgressActivityFragment.endDate = endDate.toEpochMilli()
            }

        // Set the config for activity types
        binding.layoutActivity.setOnActivityTypeChangedListener { viewModel.onActivityTypeChanged() }

        binding.periodSelection.setContent {
            ProgressTabs2(
                viewModel = viewModel,
                onTabChanged = viewModel::onProgressTabChanged,
                modifier = Modifier.fillMaxWidth(),
                userIsPro = { viewModel.user?.isPro == true }
            )
        }

        binding.btActionTrack.setOnClickListener { openActivityTracker() }

        // Registered before the fragment reaches STARTED, which the Activity Result API requires.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.onRequestPermissionResult(isGranted, "activity_logs.png")
        }

        // Each non-null photo URI triggers a storage permission request, and the result is
        // forwarded to the view model.
        val photoUris = viewModel.photoUri.filterNotNull()
        val photoUriOwner = viewLifecycleOwner
        photoUriOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts when the view returns to STARTED.
            photoUriOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                photoUris.collect {
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }

        // combine emits only once both flows have a value, then again on each change of either.
        // Every state is paired with the latest non-null URI.
        val photoUriStates = viewModel.photoUriState.combine(viewModel.photoUri.filterNotNull()) { photoUriState, photoUri ->
            photoUriState to photoUri
        }
        val photoStateOwner = viewLifecycleOwner
        photoStateOwner.lifecycleScope.launch {
            photoStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                photoUriStates.collect { (photoUriState, photoUri) ->
                    when (photoUriState) {
                        is Resource.Success -> {
                            if (MiscUtils.exportImageToGallery(photoUri.toString(), viewModel.fileName, requireContext())) {
                                toast("Report image generated to gallery!")
                            } else {
                                toast("Can't generate report. Image went something wrong!")
                            }
                        }
                        is Resource.Loading -> showProgress()
                        is Resource.Error -> toast(R.string.message_error)
                    }
                }
            }
        }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFitbitEvent(event: FitbitEvents) {
        // Result of the Fitbit authorization flow
        if (event.requestCode == 722) {
            val uri = event.uri
            // Activities reload on every emission of the returned LiveData, scoped to the view
            // lifecycle.
            viewModel.onFitbitEventReceived(uri).observe(viewLifecycleOwner) {
                viewModel.loadDailyActivities()
            }
        }
    }

    private fun openActivityTracker() {
        // Posted sticky before navigating, so the tracker receives it even though it subscribes
        // after the post.
        EventBus.getDefault().postSticky(TrackEvents.ActivityTrackingEvent("Progress"))
        show(ActivityListFragment.newInstance(DateTime.now(), "Progress - Activity"))
    }


            // The export dialog's action generates the report image. The resulting URI then drives
            // the permission and gallery flow.
            showExportDialog(requireContext()) { viewModel.createReportImage() }
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import com.evdanor.itb.common.utils.MiscUtils
