package com.evdanor.itb.business.ui.community

/**
 * The group category screen's holder, as LazyViewModelProvider's case 6 reads it: it hands on the
 * fragment whose view model store keeps the screen's view model.
 */
class GroupCategoryInjector(val fragment: GroupCategoryFragment) : () -> Any? {
    override fun invoke(): Any? = fragment
}
