/*
 * Takes the weight picked with AddWeightButton and stores it as the before weight of the post
 * draft in ShareViewModel, then shows the share sheet.
 */
package com.evdanor.itb.business.ui.community;

import androidx.lifecycle.MutableLiveData;

import com.evdanor.itb.business.viewmodel.ShareViewModel;
import com.evdanor.itb.widget.AddWeightButton;

public final class ShareWeightListener implements AddWeightButton.AddWeightButtonEventsListener {
   public final ShareFragment shareFragment;

   public ShareWeightListener(ShareFragment shareFragment) {
      this.shareFragment = shareFragment;
   }

   @Override
   public final void onWeightSet(Double weight) {
      ShareFragment.Companion companion = ShareFragment.Companion;
      ShareViewModel model = this.shareFragment.getViewModel();
      MutableLiveData postDraft = model.getPostDraft();
      BeforeAndAfterSnapshot value = (BeforeAndAfterSnapshot)postDraft.getValue();
      // With no draft yet, a blank snapshot is created so the weight still has somewhere to go.
      if (value == null) {
         value = new BeforeAndAfterSnapshot(null, null, null, null);
      }

      value.setWeightBefore(weight);
      if (weight != null) {
         // A non-null weight's text also goes to setText. A null weight clears the before weight
         // but leaves that text as it was.
         model.setText(weight.toString());
      }

      // The same object is set again so that observers of postDraft see the edit.
      postDraft.setValue(value);
      model.getSheetVisible().setValue(Boolean.TRUE);
   }
}
