/*
 * Asks the fragment's view model for a URI and, when one comes back, starts a GLPWebViewFragment
 * showing it from that fragment.
 */
package com.evdanor.itb.business.ui.community

import app.codeless.AppUtils
import com.evdanor.itb.widget.GLPWebViewFragment

suspend fun com.evdanor.itb.business.ui.community.LossPlanGroupCategoryFragment.openWebUri(fragment: com.evdanor.itb.business.ui.community.LossPlanGroupCategoryFragment) {
  val viewModel = fragment.viewModel
  // The web screen is started only after this call returns.
  val groupUri = viewModel.fetchGlp1Uri()
  // Nothing opens when fetchGlp1Uri returns null.
  if (groupUri != null) AppUtils.startFragment(fragment,GLPWebViewFragment.Companion.newInstance(groupUri.toString(), true))
}
