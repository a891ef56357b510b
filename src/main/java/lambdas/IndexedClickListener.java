package lambdas;

import android.content.pm.ResolveInfo;
import android.view.View;

import com.evdanor.itb.common.sharing.SharePanelDialog;

import adapters.ShareTargetAdapter;
import app.profile.OnItemClickListener2;

/**
 * Row clicks by kind. Kind 18: an app picked in the share panel gets the panel's entity through
 * the panel's callback, then the panel closes.
 */
public final class IndexedClickListener implements OnItemClickListener2 {
    public final Object owner;
    public final int kind;

    public IndexedClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (kind != 18) {
            throw new IllegalStateException("No click handler of kind " + kind);
        }
        SharePanelDialog dialog = (SharePanelDialog) owner;
        ResolveInfo info = ((ShareTargetAdapter) dialog.shareContainer.getAdapter()).getItem(position);
        if (dialog.shareHelper != null) {
            dialog.shareHelper.onShareTarget(info.activityInfo, dialog.shareEntity);
        }
        dialog.dismiss();
    }
}
