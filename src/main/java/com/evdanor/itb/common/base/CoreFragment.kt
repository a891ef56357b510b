/*
 * Base for screens: each instance is registered with the default EventBus from onCreate to
 * onDestroy, clears lifecycleDisposables when its view goes, and routes errors, messages and
 * loading dialogs to an injected CoreViewModel that receives this fragment as its parameter.
 * System bar looks follow a stored dark-mode flag: onResume applies it and onStop resets the bars
 * to light with a transparent navigation bar, so each visible screen sets its own look. Back
 * presses and safeNavigation both end in AppUtils.logOutFragment for this fragment.
 */
package com.evdanor.itb.common.base

import android.os.Bundle
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.evdanor.itb.common.R
import com.evdanor.itb.common.eventbus.GlobalEvent
import com.evdanor.itb.common.utils.AppPreferences
import app.codeless.AppUtils
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import upload.CoreUtils

open class CoreFragment(resId: Int) : Fragment(resId) {

     // 生命周期监听
    val lifecycleDisposables = CompositeDisposable()
    private val preferenceUtil by inject<AppPreferences>()
    /**
     * Created lazily on first access, with parametersOf(this) handing this fragment to the
     * injected definition.
     */
    val presenter by inject<CoreViewModel> {
        parametersOf(this)
    }

    /**
     * 根据是否深色模式设置状态栏和导航栏的外观
     */
    fun setLightStatusBars(isDarkMode: Boolean) {
        // requireView throws unless the view exists, so call this only between onCreateView and
        // onDestroyView; onResume meets that.
        WindowInsetsControllerCompat(requireActivity().window, requireView()).apply {
            // status bar的字体由浅色变深色
            isAppearanceLightStatusBars = !isDarkMode
            // A light appearance means dark icons, so isDarkMode = false gives dark icons and true
            // gives light ones.
            isAppearanceLightNavigationBars = !isDarkMode
        }
        if (isDarkMode) {
            requireActivity().apply {
                window.decorView.apply { systemUiVisibility = systemUiVisibility }
                // Only dark mode sets a navigation bar color; light mode keeps whatever color was
                // set before, such as the transparent one from resetStatusBars.
                window.navigationBarColor = ResourcesCompat.getColor(
                    resources,
                    R.color.soft_black,
                    null
                )
            }
        }
    }

    /**
     * 重置statusBar
     */
    fun resetStatusBars() {
        WindowInsetsControllerCompat(requireActivity().window, requireView()).apply {
            // status bar的字体由浅色变深色
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        // Undoes the soft_black navigation bar that dark mode may have set.
        CoreUtils.setTransparentNavigationBar(requireActivity())
    }

    /**
     * Follows a navigation action to its destination. The app's screens stand in their activity's back stack, so an
     * action back to the screen that opened this one leaves this one.
     */
    fun safeNavigation(@Suppress("UNUSED_PARAMETER") actionId: Int) = AppUtils.logOutFragment(this)

    /** Whether this runs on a tablet (a smallest width of 600 dp or more), where screens keep a fixed width. */
    fun isTablet() = resources.configuration.smallestScreenWidthDp >= 600

    //在框架中处理返回事件，返回 true 代表拦截事件。
    open fun onBackPressed5(): Boolean {
        // Always returns true, so the framework's own back handling never runs after this.
        AppUtils.logOutFragment(this)
        return true
    }

    fun showErrorRes(@StringRes resId: Int) {
        // When presenter.context is null nothing is shown; the same holds for the other Res
        // helpers.
        presenter.context?.let { presenter.showError(it.getString(resId)) }
    }

    open fun showError(text: String?) {
        presenter.showError(text)
    }

    fun showMessageRes(@StringRes resId: Int) {
        // Messages go through showLoading, so they appear as a loading dialog that hideLoading
        // dismisses.
        presenter.context?.let { presenter.showLoading(it.getString(resId)) }
    }

    fun showWarningRes(@StringRes id: Int) {
        // Warnings are shown through showSuccess.
        presenter.context?.let { presenter.showSuccess(it.getString(id)) }
    }

    fun showWarning(text: String?) {
        presenter.showSuccess(text)
    }

    fun showToastRes(@StringRes id: Int, duration: Int = Toast.LENGTH_SHORT) {
        presenter.context?.let { presenter.showToast(it.getString(id), duration) }
    }

    fun showToast(text: String?) {
        // Unlike showToastRes, this builds the toast here with LENGTH_LONG rather than going
        // through presenter.showToast.
        presenter.context?.let {
            Toast.makeText(it, text, Toast.LENGTH_LONG).show()
        }
    }

    fun showMessage(text: String?) {
        presenter.showLoading(text)
    }

    fun hideLoading() {
        presenter.dismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered from onCreate to onDestroy, so events arrive even while the fragment is
        // stopped or its view is destroyed; handlers that touch the view must check that it
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消事件订阅
        EventBus.getDefault().unregister(this)
    }

    /**
     * Overrides must call super so that lifecycleDisposables.clear() still runs before the view is
     * destroyed.
     */
    @CallSuper
    override fun onDestroyView() {
        // 取消所有异步任务
        lifecycleDisposables.clear()
        // Clearing before super stops subscriptions while the view is still attached.
        super.onDestroyView()
    }


    /**
     * 绑定网络修改事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onNetChangeEvent(event: GlobalEvent.NetChangeEvent) {
        val connected = event.connected
    }

    override fun onResume() {
        super.onResume()
        // With the key unset, the default false gives dark icons on light bars.
        setLightStatusBars(preferenceUtil.getBoolean("isDarkModeEnabled", false))
    }

    override fun onStop() {
        super.onStop()
        // Resetting on stop lets the next screen start from light bars.
        resetStatusBars()
    }

}
