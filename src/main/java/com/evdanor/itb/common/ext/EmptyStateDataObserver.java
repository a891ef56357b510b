/*
 * Receives RecyclerView adapter change notifications once registered on an adapter: full refreshes
 * and ranges changed, inserted, moved or removed.
 */
package com.evdanor.itb.common.ext;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.IntChecks;

/**
 * Each override forwards to the base AdapterDataObserver first, so the default handling runs
 * before this class's own step. The class and its callbacks are final, so none of them can be
 * overridden.
 */
public final class EmptyStateDataObserver extends RecyclerView.AdapterDataObserver {
    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onChanged() {
        super.onChanged();
        IntChecks.requireNonZero(null);
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        IntChecks.requireNonZero(null);
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        // This is the one callback of the five that passes its own argument, the inserted
        // itemCount, to IntChecks.requireNonZero.
        IntChecks.requireNonZero(itemCount);
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        IntChecks.requireNonZero(null);
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        IntChecks.requireNonZero(null);
        throw null;
    }
}
