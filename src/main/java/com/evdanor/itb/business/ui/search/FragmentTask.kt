package com.evdanor.itb.business.ui.search

import app.codeless.AppUtils
import com.evdanor.itb.common.base.CoreFragment
import org.koin.core.parameter.parametersOf

/**
 * Type 0 logs the fragment out and returns Unit. Any other type returns
 * the fragment as Koin parameters.
 */
class FragmentTask(val fragment: CoreFragment, val type: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.type) {
            0 -> {
                AppUtils.logOutFragment(fragment)
                Unit
            }
            else -> parametersOf(fragment)
        }
    }
}
