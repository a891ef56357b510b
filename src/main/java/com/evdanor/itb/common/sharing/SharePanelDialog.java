/*
 * Bottom-sheet dialog that shows a ShareEntity's subject and a list of installed apps that can
 * receive a plain-text ACTION_SEND. onCreate reads the entity from the "share" argument. initView
 * binds the views and fills in the subject from that entity, and initClick queries the package
 * manager and attaches the resulting app list through an adapter. onCreateView posts a step that
 * sizes the sheet once the root view has a height.
 */
package com.evdanor.itb.common.sharing;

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
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.common.R;
import com.evdanor.itb.common.base.BaseBottomDialogFragment;
import com.evdanor.itb.common.entities.ShareEntity;
import com.google.android.gms.internal.measurement.g3_2;

import java.util.List;

import adapters.ShareTargetAdapter;
import lambdas.IndexedClickListener;

public class SharePanelDialog extends BaseBottomDialogFragment {
    public TextView subjectView;
    public RecyclerView shareContainer;

    public ShareEntity shareEntity;
    public g3_2 shareHelper;

    /**
     * Sets the collapsed height of the sheet's behavior. Example: a root view 1000 px high gives
     * (1000*3)/5 = 600 px, and integer division rounds down, so 1004 px gives 602. A height of 0,
     * before layout, gives a peek of 0.
     */
    public static void applyPeekHeight(SharePanelDialog fragment) {
        // Size the bottom sheet to 3/5 of the root view's height.
        int height = fragment.rootView.getHeight();
        fragment.mBehavior.setPeekHeight((height * 3) / 5);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_share_panel;
    }

    @Override
    public final void initView(View rootView) {
        // The casts assume the layout declares rv_share_container as a RecyclerView and
        // tv_share_subject as a TextView.
        shareContainer = (RecyclerView) $(rootView, R.id.rv_share_container);
        subjectView = (TextView) $(rootView, R.id.tv_share_subject);
        // shareEntity must already have been set by onCreate from the "share" argument, or this
        // dereference throws. A null or empty subject leaves the layout's own text in place.
        if (!TextUtils.isEmpty(shareEntity.shareSubject)) {
            subjectView.setText(shareEntity.shareSubject);
        }
    }

    @Override
    public final void initClick() {
        // List the apps that can receive plain-text shares.
        PackageManager pm = mContext.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // With no matching apps the list comes back empty, and the panel shows no targets.
        List<ResolveInfo> list = pm.queryIntentActivities(shareIntent, 0);

        ShareTargetAdapter adapter = new ShareTargetAdapter(mContext, list);
        // The adapter receives the same PackageManager that ran the query; it is set before the
        // adapter is attached to the RecyclerView.
        adapter.packageManager = pm;
        shareContainer.setAdapter(adapter);

        adapter.setOnItemClickListener(new IndexedClickListener(this, 18));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when the dialog has no arguments Bundle, or when the entity was not
            // stored as a Parcelable under the key "share".
            shareEntity = bundle.getParcelable("share");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wait until the root view is laid out so its height is known.
        rootView.post(() -> applyPeekHeight(SharePanelDialog.this));
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
