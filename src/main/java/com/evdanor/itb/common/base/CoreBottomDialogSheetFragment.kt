/*
 * Builds a bottom-sheet dialog whose content view is inflated once per fragment instance and kept
 * in rootView, so a recreated dialog reuses that view after detaching it from its old parent.
 * onCreateDialog inflates or detaches the view, has the subclass fill binding through bindView,
 * installs the view in the dialog, makes the sheet container transparent so the view's own
 * background shows, then runs initView and initClick. After the first layout pass,
 * configureBehavior sets the peek height and may turn hiding off.
 */
package com.evdanor.itb.common.base

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.evdanor.itb.common.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.CompositeDisposable

/**
 * 没用dataBinding的界面自己实现bindView(rootView)并映射到binding的属性中
 */
abstract class CoreBottomDialogSheetFragment<T : ViewBinding>(@LayoutRes private val idRes: Int):
    BottomSheetDialogFragment() {

    // 生命周期监听
    val viewLifecycleDisposables = CompositeDisposable()
    /**
     * Set only in onCreateDialog; reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    private lateinit var behavior: BottomSheetBehavior<View>
    private lateinit var rootView: View
    private lateinit var cachedDialog: Dialog

    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val originalState = super.onCreateDialog(savedInstanceState)
        cachedDialog = originalState
        // When the dialog is created again, the kept view still sits in the old sheet container; a
        // view can have only one parent, so it is removed first or setContentView would throw.
        if (!::rootView.isInitialized) {
            rootView = LayoutInflater.from(requireContext()).inflate(idRes, null, false)
            rootView.apply {
                background = if (roundedBg()) ContextCompat.getDrawable(requireContext(), R.drawable.white_bg_round_top)
                else ContextCompat.getDrawable(requireContext(), R.color.white)
            }
        } else {
            (rootView.parent as? ViewGroup)?.removeView(rootView)
        }
        // bindView must return a T; the cast is unchecked at runtime, so a wrong type only fails
        // where binding is used.
        binding = bindView(rootView) as T
        cachedDialog.setContentView(rootView)
        // The parent exists only after setContentView: it is the sheet container carrying the
        // BottomSheetBehavior. Hiding starts enabled, and configureBehavior may turn it off.
        behavior = BottomSheetBehavior.from(rootView.parent as View).apply {
            isHideable = true
        }
        (rootView.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // Posted so it runs after layout; before that rootView.height is still 0.
        rootView.post(this::configureBehavior)
        initView()
        initClick()
        return cachedDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but keeps the container usable for a later
        // view, whereas dispose would make every later add be disposed at once.
        viewLifecycleDisposables.run {
            if (!isDisposed) {
                clear()
            }
        }
    }

    private fun configureBehavior(){
        if (!isHideable()){
            behavior.isHideable = false
        }
        // Peeking at the full content height opens the sheet showing all of its content, e.g. a
        // 480 px view peeks at 480 px.
        behavior.peekHeight = rootView.height
    }

    abstract fun initClick()
    abstract fun initView()
    /**
     * 配合onCreateDialog关联将ViewBinding的静态代理方法放入此方法中并返回当前ViewBinding对象
     */
    abstract fun bindView(rootView: View): ViewBinding

    /**
     * Only a subclass whose simple class name is exactly "AddMediaBottomSheet" stays hideable by
     * default; any other must override this to let the sheet be dragged away.
     */
    open fun isHideable() = this::class.simpleName == "AddMediaBottomSheet"
    /**
     * true uses the rounded-top drawable; false uses plain white.
     */
    open fun roundedBg() = true

}
