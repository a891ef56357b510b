/*
 * Stand-in for the vlayout library (com.alibaba.android:vlayout), whose only published build is made
 * for the old support-library RecyclerView. DelegateAdapter shows its sub-adapters one after another
 * through AndroidX's ConcatAdapter: the item count is their sum, positions map to each sub-adapter's
 * own, view types stay apart per sub-adapter unless hasConsistItemType is set, and each sub-adapter's
 * notifications reach the RecyclerView at the shifted positions.
 */
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final VirtualLayoutManager layoutManager;
    private final ConcatAdapter concatAdapter;
    private final List<Adapter> adapters = new ArrayList<>();

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this(layoutManager, false);
    }

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        concatAdapter = new ConcatAdapter(new ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(!hasConsistItemType).build());
        concatAdapter.registerAdapterDataObserver(new ChangeForwarder());
    }

    public void setAdapters(@Nullable List<Adapter> newAdapters) {
        clear();
        if (newAdapters != null) {
            addAdapters(newAdapters);
        }
    }

    public void addAdapters(int position, @Nullable List<Adapter> newAdapters) {
        if (newAdapters == null) {
            return;
        }
        int index = Math.max(0, Math.min(position, adapters.size()));
        for (Adapter adapter : newAdapters) {
            if (concatAdapter.addAdapter(index, adapter)) {
                adapters.add(index++, adapter);
            }
        }
        updateLayoutHelpers();
    }

    public void addAdapters(@Nullable List<Adapter> newAdapters) {
        addAdapters(adapters.size(), newAdapters);
    }

    public void addAdapter(Adapter adapter) {
        addAdapters(Collections.singletonList(adapter));
    }

    public void removeAdapter(Adapter adapter) {
        if (adapters.remove(adapter)) {
            concatAdapter.removeAdapter(adapter);
            updateLayoutHelpers();
        }
    }

    public void clear() {
        for (Adapter adapter : new ArrayList<>(adapters)) {
            removeAdapter(adapter);
        }
    }

    public int getAdaptersCount() {
        return adapters.size();
    }

    @Nullable
    public Adapter findAdapterByIndex(int index) {
        return index >= 0 && index < adapters.size() ? adapters.get(index) : null;
    }

    /** Gives each sub-adapter's layout helper the range of positions its items take. */
    private void updateLayoutHelpers() {
        List<LayoutHelper> helpers = new ArrayList<>();
        int start = 0;
        for (Adapter adapter : adapters) {
            LayoutHelper helper = adapter.onCreateLayoutHelper();
            int count = adapter.getItemCount();
            helper.setRange(count == 0 ? -1 : start, count == 0 ? -1 : start + count - 1);
            helpers.add(helper);
            start += count;
        }
        if (layoutManager != null) {
            layoutManager.setLayoutHelpers(helpers);
        }
    }

    @Override
    public int getItemCount() {
        return concatAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return concatAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return concatAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        concatAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int findRelativeAdapterPositionIn(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                             @NonNull RecyclerView.ViewHolder viewHolder, int localPosition) {
        return adapter == this ? localPosition
                : concatAdapter.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        concatAdapter.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return concatAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        concatAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        concatAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        concatAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        concatAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * A range notified right after a section's data-set change is counted a second time by ConcatAdapter, while a
     * RecyclerView drops such a range: when the sections' own counts disagree with the concatenated count, each section
     * is treated as changed as a whole, which takes their counts again.
     */
    private boolean countsDisagree() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        if (count == concatAdapter.getItemCount()) {
            return false;
        }
        for (Adapter adapter : new ArrayList<>(adapters)) {
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    /** Hands the concatenated changes, already at whole-list positions, on to this adapter's observers. */
    private final class ChangeForwarder extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            updateLayoutHelpers();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateLayoutHelpers();
            if (countsDisagree()) {
                return;
            }
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateLayoutHelpers();
            if (countsDisagree()) {
                return;
            }
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (itemCount == 1) {
                notifyItemMoved(fromPosition, toPosition);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /** A section of a DelegateAdapter; its layout helper describes how the section is laid out. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
