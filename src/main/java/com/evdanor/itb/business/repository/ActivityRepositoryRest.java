package com.evdanor.itb.business.repository;

import notification.ApplicationHolder;

// ActivityRepository.loadActivitySources (verbatim), waiting for FunctionAdapter and
// androidx.compose.foundation.text.b_2; it moves back into ActivityRepository when they build.
final class ActivityRepositoryRest {
    public final bf.q_2 loadActivitySources(String userId) {
        ApplicationHolder holder = ApplicationHolder.INSTANCE;
        // Built from the bundled "activity_source.json", then mapped twice, the second time with
        // userId.
        return bf.q_2.create(new CallbackDispatcher2(25, "activity_source.json",
                holder)).map(new FunctionAdapter(this, 0))
                .map(new androidx.compose.foundation.text.b_2(26, this, userId));
    }
}
