package com.evdanor.itb.business.ui.community

import app.codeless.AppUtils
import com.evdanor.itb.widget.GLPWebViewFragment

suspend fun com.evdanor.itb.business.ui.community.LossPlanGroupCategoryFragment.openWebUri(fragment: com.evdanor.itb.business.ui.community.LossPlanGroupCategoryFragment) {
  val viewModel = fragment.getViewModel()
  val groupUri = viewModel.buildGroupUri()
  // Nothing opens when buildGroupUri returns null.
  if (groupUri != null) AppUtils.startFragment(fragment,GLPWebViewFragment.Companion.newInstance(groupUri.toString(), true))
}
