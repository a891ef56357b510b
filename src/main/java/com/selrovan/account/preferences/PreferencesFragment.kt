package com.selrovan.account.preferences

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.fragment.app.Fragment
import bindingcallback.ViewBindingCallbacks
import com.evdanor.itb.business.ui.setting.ScopedInstanceInitializer
import com.evdanor.itb.common.base.CoreFragment
import com.google.android.material.textfield.t_2
import com.selrovan.account.R
import com.selrovan.account.databinding.FragmentPreferencesBinding
import kotlin.jvm.functions.Function2
import viewbinding.FragmentViewBindings

class PreferencesFragment : CoreFragment(R.layout.fragment_preferences) {
    /**
     * The binding reads requireView(), so it is only usable while the fragment has a view.
     */
    private val binding: FragmentPreferencesBinding by FragmentViewBindings.fragmentViewBinding(
        this,
        { fragment: Fragment -> FragmentPreferencesBinding.bind(fragment.requireView()) },
        ViewBindingCallbacks.EMPTY
    )
    /**
     * Unsynchronized lazy: created on first access, which must stay on one thread or it may be
     * built twice.
     */
    val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ScopedInstanceInitializer(17, this, FragmentScopeProvider(this, 1))
    )
    /**
     * Synchronized lazy: built once even if first read from several threads.
     */
    val injectedDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentScopeProvider(this, 0))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(t_2(this, 5))

        // The first argument is the lambda's key and should stay fixed for this content.
        binding.composeView.setContent(
            ComposableLambdaKt.composableLambdaInstance(
                1143748277,
                true,
                PreferencesScreenContent(this, 1)
            ) as Function2<Composer, Int, Unit>
        )
    }

    companion object
}
