// FilteredFeedFragment.onViewCreated's last lines, verbatim: they observe a sharing result by a name
// (sharingHandler.shareLiveData, a LiveData of Resource) that community.SharingHandler does not hold (its
// getComposeResult gives the post worker's states). Not compiled (sources-out.txt).

        // shareLiveData may be null, and only sharing errors are shown.
        viewModel.sharingHandler.shareLiveData?.observe(viewLifecycleOwner) { result ->
            if (result.status == Status.ERROR) {
                Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()
            }
        }
