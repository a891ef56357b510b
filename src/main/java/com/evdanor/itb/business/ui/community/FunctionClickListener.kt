/*
 * Click listener that hands the clicked view to the permission handler; both branches do the same,
 * so caseId never changes behavior.
 */
package com.evdanor.itb.business.ui.community

import android.view.View

class FunctionClickListener(val handler: PermissionRequestHandler, val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
      when(caseId){
          0->{
              handler.invoke(view)
          }
          else->{
              handler.invoke(view)
          }


      }
    }

}
