/*
 * One click listener class serves three unrelated views, chosen by type. Type 0 forwards a
 * recycler row click with the holder's current position, and type 1 handles a button on a
 * scan-result dialog. Any other type opens a preview item's video in an external player. The owner
 * and payload fields carry the objects each branch casts back to, so the constructor arguments
 * must match the type. The second constructor always builds a type 1 listener with the dialog as
 * payload.
 */
package com.evdanor.itb.common.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.r_2
import com.zhihu.matisse.R
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.ui.PreviewItemFragment
import come.evdanor.zxing.ui.CaptureFragment

class MultiTypeClickListener : View.OnClickListener {
    val type: Int
    val payload: Any
    val owner: Any

    constructor(type: Int, owner: Any, payload: Any) {
        this.type = type
        this.owner = owner
        this.payload = payload
    }

    constructor(owner: r_2, view: QMUIDialog, type: Int) {
        this.type = 1
        this.owner = owner
        this.payload = view
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val o = owner as BaseRecyclerAdapter<*>
                // The position is read at click time from layoutPosition, so a row that has moved
                // since binding reports its current index; a null holder fails on the !!.
                val holder = payload as RecyclerViewHolder?
                BaseRecyclerAdapter.getClickListener(o).onItemClick(holder!!.layoutPosition, v)
            }

            1 -> {
                val action = owner as r_2
                if (action.d == null) {
                    return
                }
                if (!action.e.isEnabled) {
                    return
                }
                // Scan dialog buttons: cancel the pending work, optionally handle the result, then close
                val listener = action.d
                val dialog: QMUIBaseDialog = payload as QMUIDialog
                // Listener type 1 only cancels any in-flight work and closes; every other type
                // also passes the fragment's stored result to processResult before closing.
                when (listener.type) {
                    1 -> {
                        val fragment: CaptureFragment = listener.fragment
                        val disposable = fragment.disposable
                        if (disposable != null) {
                            disposable.dispose()
                            // Nulling the field records that no work is pending any more.
                            fragment.disposable = null
                        }
                        dialog.dismiss()
                    }

                    else -> {
                        val fragment: CaptureFragment = listener.fragment
                        val disposable = fragment.disposable
                        if (disposable != null) {
                            disposable.dispose()
                            fragment.disposable = null
                        }
                        fragment.processResult(fragment.result)
                        dialog.dismiss()
                    }
                }
            }

            else -> {
                val fragment = owner as PreviewItemFragment
                val intent = Intent(Intent.ACTION_VIEW).setDataAndType(
                    (payload as Item).d, "video/*"
                )
                try {
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        fragment.context,
                        R.string.error_no_video_activity,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
