package com.evdanor.itb.business.ui.search

// Branches of SearchFragment moved aside, out of the build (sources-out.txt): it opens a screen not
// in the build yet (VoiceTrackingFragment). In
// SearchFragment the branch throws, naming this file; the branch comes back when its screen builds.

// permissionLauncher, all permissions granted:
                VoiceTrackingAction(this)()
