package tracker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;

/** A card of the plan picker (item_weight_loss_plan). */
public class WeightLossViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final View proBadge;
    public final TextView titleView;
    public final TextView contentView;
    public final TextView typeView;
    public final View quabetroCareBadge;
    public final View background;

    public WeightLossViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.iv_plan_icon);
        proBadge = itemView.findViewById(R.id.tv_plan_pro);
        titleView = itemView.findViewById(R.id.tv_plan_title);
        contentView = itemView.findViewById(R.id.tv_plan_content);
        typeView = itemView.findViewById(R.id.tv_plan_type);
        quabetroCareBadge = itemView.findViewById(R.id.tv_plan_care);
        background = itemView.findViewById(R.id.layout_plan_card);
    }
}
