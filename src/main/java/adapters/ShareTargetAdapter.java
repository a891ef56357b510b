package adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;

import com.evdanor.itb.common.R;
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;

import java.util.List;

/**
 * The apps of the share panel, one row each with the app's icon and label read through
 * packageManager.
 */
public final class ShareTargetAdapter extends BaseRecyclerAdapter<ResolveInfo> {
    public PackageManager packageManager;

    public ShareTargetAdapter(Context context, List<ResolveInfo> targets) {
        super(context, targets);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_share_panel;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ResolveInfo item) {
        ResolveInfo info = (ResolveInfo) item;
        ((ImageView) holder.findView(R.id.iv_share_icon)).setImageDrawable(info.loadIcon(packageManager));
        holder.setText(R.id.tv_share_label, info.loadLabel(packageManager).toString());
    }
}
