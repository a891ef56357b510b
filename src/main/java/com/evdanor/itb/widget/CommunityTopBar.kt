/*
 * A five-tab top bar that keeps the selected state of its image buttons in step with a tab index,
 * from 0 for home to 4 for notifications, and shows an unread-count badge. Each click method
 * stores the index, invokes onTabSelected and then moves the highlight, and the groups and filter
 * tabs also send an analytics event. init(tab) only moves the highlight.
 */
package com.evdanor.itb.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics2.CommunityTabSelected
import app.analytics2.EventBus2
import com.evdanor.itb.widget.databinding.LayoutCommunityTopBarBinding
import views.hide
import views.show

class CommunityTopBar : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Receives the tab index, 0 to 4.
     */
    var onTabSelected: ((Int) -> Unit)? = null
    private var selectedTab: Int = 0

    /**
     * This is declared above init, so binding already exists when the init block runs.
     */
    private val binding = LayoutCommunityTopBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Home is highlighted at start, and each button gets a listener object carrying this bar
        // and its tab index.
        setSelectedButton(0)
        binding.ibHome.setOnClickListener(CommunityTopBarClickListener(this, 0))
        binding.ibGroups.setOnClickListener(CommunityTopBarClickListener(this, 1))
        binding.ibInvite.setOnClickListener(CommunityTopBarClickListener(this, 2))
        binding.ibFilter.setOnClickListener(CommunityTopBarClickListener(this, 3))
        binding.ibNotifications.setOnClickListener(CommunityTopBarClickListener(this, 4))
    }

    fun onHomeClick() {
        selectedTab = 0
        onTabSelected?.invoke(0)
        setSelectedButton(0)
    }

    fun onGroupsClick() {
        selectedTab = 1
        onTabSelected?.invoke(1)
        setSelectedButton(1)
        // The analytics event is sent after the callback and the highlight change.
        EventBus2.dispatchAll(CommunityTabSelected("Groups"))
    }

    fun onInviteClick() {
        selectedTab = 2
        onTabSelected?.invoke(2)
        setSelectedButton(2)
    }

    fun onFilterClick() {
        selectedTab = 3
        onTabSelected?.invoke(3)
        setSelectedButton(3)
        EventBus2.dispatchAll(CommunityTabSelected("Filter"))
    }

    fun onNotificationsClick() {
        selectedTab = 4
        onTabSelected?.invoke(4)
        setSelectedButton(4)
    }

    /**
     * For 0 to 4 exactly one button is selected; any other value deselects all of them.
     */
    private fun setSelectedButton(tab: Int) {
        binding.ibHome.isSelected = tab == 0
        binding.ibGroups.isSelected = tab == 1
        binding.ibInvite.isSelected = tab == 2
        binding.ibFilter.isSelected = tab == 3
        binding.ibNotifications.isSelected = tab == 4
    }

    /**
     * Restores the highlight only: onTabSelected is not invoked and selectedTab is not changed.
     */
    fun init(tab: Int) {
        setSelectedButton(tab)
    }

    fun setNotificationCount(count: Int) {
        // Zero or a negative count hides the badge; for example, 3 shows the text "3".
        if (count <= 0) {
            binding.tvNotificationCount.hide()
            return
        }
        binding.tvNotificationCount.text = count.toString()
        binding.tvNotificationCount.show()
    }
}
