// DialogBottomSheetCallback's kinds 2, 3 and the default, copies of the served libraries' own sheet callbacks whose
// targets keep the members they call private: material's BottomSheetDialogFragment.dismissAfterAnimation (_access$100),
// BottomSheetDragHandleView.onBottomSheetStateChanged, and QMUIBottomSheet's mAnimateToCancel/mAnimateToDismiss (g, h).
// The libraries register their own callbacks for these. Not compiled (sources-out.txt).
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
