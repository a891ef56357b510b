/*
 * Single-row list section showing an add-more item whose click asks the attached fragment to add
 * food. The fragment field must be set before the row is bound, and clicks are routed through
 * ClickThrottle instead of a plain listener.
 */
package app.tracker.callbacks;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.databinding.VoiceTrackingAddMoreItemBinding;
import com.evdanor.itb.business.ui.voice.VoiceTrackingFragment;
import com.evdanor.itb.common.adapter.BaseBindingViewHolder;
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter;
import com.evdanor.itb.common.utils.ClickThrottle;


public final class AddMoreAdapter extends BaseVLayoutAdapter {
    public VoiceTrackingFragment fragment;

    @Override
    public final void bindItem(BaseBindingViewHolder holder, int position) {
        // Without a fragment the row is bound with no click handler at all.
        if (this.fragment == null) {
            return;
        }

        VoiceTrackingAddMoreItemBinding binding =
                (VoiceTrackingAddMoreItemBinding) holder.binding;
        ClickThrottle.subscribeThrottledClicks(
                binding.layout, unused -> fragment.addFood());
    }

    @Override
    public final int getItemCount() {
        // Always exactly one row, whatever the data.
        return 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_voice_tracking_add_more;
    }
}
