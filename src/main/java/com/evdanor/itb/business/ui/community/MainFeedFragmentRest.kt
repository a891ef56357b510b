// MainFeedFragment's lines that open screens not in the build yet (the filtered feed, the composer
// ShareFragment, the Matisse picker through MatisseLauncher, and its result), verbatim, in file order; in
// their place each fails with an error until it moves back. The picker also needs
// `private val mediaUploader = MatisseLauncher` (its callers' name for it). Not compiled (sources-out.txt).

            CommunityEvents.Type.HASH_TAG -> {
                startFragment(CommunityFragments.newFilteredFeedFragment(postTagArg = event.tag))
            }

            CommunityEvents.Type.CATEGORY -> {
                startFragment(CommunityFragments.newFilteredFeedFragment(postCategoryArg = event.category))
            }

        CommunityFragments.launchImagePicker(this, mediaUploader, 5)

        startFragment(CommunityFragments.newShareFragment(arrayListOf("Before/After"), MediaSource2.GALLERY, null))

    /**
     * Relies on onViewCreated having already set transcodingProgressDialog. The lateinit property
     * throws if a result arrives before that.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        CommunityFragments.handleImagePickerResult(
            this,
            requestCode,
            resultCode,
            data,
            mediaUploader,
            transcoding,
            transcodingProgressDialog,
        ) { showToast(getString(R.string.error_unknown)) }
    }
