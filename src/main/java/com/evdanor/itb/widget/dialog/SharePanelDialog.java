/*
 * Bottom-sheet dialog that lists the installed activities able to receive an image send in a
 * four-column grid, and lets the user pick one. newInstance stores a ShareEntity in the arguments,
 * onCreate reads it back, and both initView (for the title) and the click handler read it, so the
 * dialog expects to be built through newInstance. Picking the Facebook or Messenger package hands
 * the entity to ShareToTargetListener with a type constant. Any other pick launches an explicit
 * ACTION_SEND to that activity. Every pick then closes the dialog. The sheet's peek height is set
 * to three fifths of the root view's laid-out height.
 */
package com.evdanor.itb.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.common.adapter.BaseRecyclerAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.base.BaseBottomDialogFragment;
import com.evdanor.itb.common.entities.ShareEntity;
import com.evdanor.itb.widget.R;

import java.util.List;

public class SharePanelDialog extends BaseBottomDialogFragment {

    /**
     * Set from the "share" argument in onCreate; stays null if the dialog has no arguments.
     */
    private ShareEntity mShareEntity;
    private RecyclerView mRecycler;
    /**
     * Passed to ShareToTargetListener.onFaceBookShare to tell a Facebook pick from a Messenger
     * pick.
     */
    public static final int TYPE_FACE_BOOK = 1;
    public static final int TYPE_MESSENGER = 2;
    private TextView tvSubject;


    /**
     * Stores the entity as a Parcelable argument so it survives fragment recreation; onCreate
     * reads it back under the same "share" key.
     */
    public static SharePanelDialog newInstance(ShareEntity shareEntity) {
        SharePanelDialog dialog = new SharePanelDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("share", shareEntity);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_share_panel;
    }


    @Override
    protected void initClick() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);//一行四列
        mRecycler.setLayoutManager(gridLayoutManager);
        final PackageManager pManager = mContext.getPackageManager();
        Intent mIntent = new Intent();
        mIntent.setAction(Intent.ACTION_SEND);
        mIntent.setType("image/*");
        // Returns every activity that declares it handles ACTION_SEND for any image type; flags of
        // 0 add no extra filtering, and an empty result simply gives an empty grid.
        List<ResolveInfo> appList = pManager.queryIntentActivities(mIntent, 0);
        ShareListAdapter mAdapter = new ShareListAdapter(mContext, appList, pManager);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(info -> {
            // Matched by substring of the package name; these two cases are handed to the listener
            // instead of being launched here, and do nothing when no listener is set.
            if (info.activityInfo.packageName.contains("com.facebook.katana")) {
                if (shareToTargetListener != null) {
                    shareToTargetListener.onFaceBookShare(TYPE_FACE_BOOK, mShareEntity);
                }
            } else if (info.activityInfo.packageName.contains("com.facebook.orca")) {
                if (shareToTargetListener != null) {
                    shareToTargetListener.onFaceBookShare(TYPE_MESSENGER, mShareEntity);
                }
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The explicit component sends the intent straight to the chosen activity, with no
                // system chooser.
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_SUBJECT, mShareEntity.shareSubject);
                intent.putExtra(Intent.EXTRA_TEXT, mShareEntity.shareContent);
                // The share content is also put under two extra keys besides EXTRA_TEXT, so
                // receivers reading either key get it.
                intent.putExtra("sms_body", mShareEntity.shareContent);
                intent.putExtra("Kdescription", mShareEntity.shareContent);
                // Grants the receiving app access to shareUri, which it needs when that is a
                // content URI owned by this app.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, mShareEntity.shareUri);
                mContext.startActivity(intent);
            }
            // Runs after every pick, including the cases where no listener was set.
            close();
        });
    }

    @Override
    protected void initView(View view) {
        mRecycler = $(view, R.id.rv_share_container);
        tvSubject = $(view, R.id.tv_share_subject);
        // A null or empty subject leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(mShareEntity.shareSubject)) {
            tvSubject.setText(mShareEntity.shareSubject);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mShareEntity = arguments.getParcelable("share");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView.post(() -> {
            // Posted so that getHeight is read after layout; the multiplication comes before the
            // integer division, so a 1000 px root gives a 600 px peek height.
            int peekHeight = rootView.getHeight() * 3 / 5;
            mBehavior.setPeekHeight(peekHeight);
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Binds each ResolveInfo's icon and label, loaded through the given PackageManager, and
     * reports taps on an item's root view to its listener.
     */
    static class ShareListAdapter extends BaseRecyclerAdapter<ResolveInfo> {
        private PackageManager pManager;
        private OnItemClickListener onItemClickListener;

        public ShareListAdapter(Context mContext, List<ResolveInfo> mDatas, PackageManager pManager) {
            super(mContext, mDatas);
            this.pManager = pManager;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_share_panel;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, ResolveInfo item) {
            holder.setImageDrawable(R.id.iv_share_icon, item.loadIcon(pManager));
            holder.setText(R.id.tv_share_label, item.loadLabel(pManager).toString());
            // The whole item root is the tap target; taps made before a listener is set are
            // ignored.
            holder.setClickListener(R.id.tv_item_root, view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            });
        }

        public interface OnItemClickListener {
            void onItemClick(ResolveInfo resolveInfo);
        }
    }

    /**
     * Without a listener, Facebook and Messenger picks only close the dialog.
     */
    public void setShareToTargetListener(ShareToTargetListener shareToTargetListener) {
        this.shareToTargetListener = shareToTargetListener;
    }

    private ShareToTargetListener shareToTargetListener;

    public interface ShareToTargetListener {
        void onFaceBookShare(int target, ShareEntity shareEntity);
    }
}
