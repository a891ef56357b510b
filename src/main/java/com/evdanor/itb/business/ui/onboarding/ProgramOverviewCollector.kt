package com.evdanor.itb.business.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Collects the overview state while the view lifecycle is at least started.
suspend fun Fragment.collectProgramOverview(programOverview: ProgramOverviewFragment) {
    // Does not return until the view lifecycle is destroyed, so callers need a coroutine of its
    // own.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        programOverview.viewModel.uiState.collect(ProgramOverviewStateCollector(programOverview, 0))
    }
}
