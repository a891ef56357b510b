package com.evdanor.itb.business.ui.onboarding;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

/**
 * Bottom sheet state callback shared by several sheet owners; {@code kind} tells which owner {@code target} is.
 */
public final class DialogBottomSheetCallback extends com.google.android.material.bottomsheet.f_2 {
    /**
     * Selects which cast and which state rule apply to target in c(); values other than 0–3 treat
     * target as a QMUIBottomSheet.
     */
    public final int kind;
    public final Object target;

    public DialogBottomSheetCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void b(View view) {
    }

    @Override
    public final void c(int i, View view) {
        // Only the new state is used. Kinds 0–2 and the default act on one state value and ignore
        // the rest; kind 3 passes on every state.
        switch (this.kind) {
            case 0:
                // 1 is BottomSheetBehavior's dragging state; 4 is its collapsed state.
                if (i == 1) {
                    LearnMoreFragment.getBehavior((LearnMoreFragment) target).n(4);
                    break;
                }
                break;
            case 1:
                // 5 is BottomSheetBehavior's hidden state, so a sheet swiped out of view is
                // cancelled.
                if (i == 5) {
                    ((BottomSheetDialog) target).cancel();
                    break;
                }
                break;
            case 2:
                if (i == 5) {
                    BottomSheetDialogFragment._access$100((BottomSheetDialogFragment) target);
                    break;
                }
                break;
            case 3:
                ((BottomSheetDragHandleView) target).onBottomSheetStateChanged(i);
                break;
            default:
                if (i == 5) {
                    QMUIBottomSheet sheet = (QMUIBottomSheet) target;
                    // Both g and the fallback case cancel; the sheet is dismissed only when g is
                    // false and h is true.
                    if (sheet.g) {
                        sheet.cancel();
                    } else if (sheet.h) {
                        sheet.dismiss();
                        break;
                    } else {
                        sheet.cancel();
                        break;
                    }
                }
        }
    }
}
