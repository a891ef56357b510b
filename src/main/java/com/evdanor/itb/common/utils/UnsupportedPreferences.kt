package com.evdanor.itb.common.utils

import android.content.SharedPreferences
import java.time.LocalDateTime

class UnsupportedPreferences : AppPreferences {
    /**
     * This throws, so code that registers for change callbacks cannot run against this class.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        TODO("Not yet implemented")
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        TODO("Not yet implemented")
    }

    override fun hasSeenTutorial(): Boolean {
        TODO("Not yet implemented")
    }

    fun isNotificationsEnabled(): Boolean {
        TODO("Not yet implemented")
    }

    override fun setNotificationsEnabled(value: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * The value is dropped, and reading it back through isRemindersEnabled throws.
     */
    override fun setRemindersEnabled(value: Boolean) {
    }

    fun isRemindersEnabled(): Boolean {
        TODO("Not yet implemented")
    }

    fun isWeighInReminderEnabled(): Boolean {
        TODO("Not yet implemented")
    }

    override fun setWeighInReminder(value: Boolean) {
        TODO("Not yet implemented")
    }

    fun isCoachMessagesEnabled(): Boolean {
        TODO("Not yet implemented")
    }

    override fun setTrackingEnabled(value: Boolean) {
        TODO("Not yet implemented")
    }

    fun isTrackingEnabled(): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Throws instead of answering false.
     */
    override fun isLoggedIn(): Boolean {
        TODO("Not yet implemented")
    }

    override fun isFirstRun(): Boolean {
        TODO("Not yet implemented")
    }

    fun getUid(): String? {
        TODO("Not yet implemented")
    }

    /**
     * Ignores both key and defValue, so getBoolean("isStaging", true) still returns false.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return false
    }

    override fun putString(key: String, value: String?) {
        TODO("Not yet implemented")
    }

    /**
     * Throws even though getBoolean answers, so string reads cannot fall back to defValue.
     */
    override fun getString(key: String, defValue: String?): String? {
        TODO("Not yet implemented")
    }

    override fun getLastSync(): LocalDateTime? {
        TODO("Not yet implemented")
    }

    /**
     * Discards time, and getLastSync throws instead of returning it.
     */
    override fun setLastSync(time: LocalDateTime?) {
    }

    override fun getVersionCode(): Int {
        TODO("Not yet implemented")
    }

    override fun remove(key: String) {
        TODO("Not yet implemented")
    }

    override fun removeKey(key: String) {
        TODO("Not yet implemented")
    }

    override fun clear() {
        TODO("Not yet implemented")
    }

    override fun setCountry(country: String?) {
        TODO("Not yet implemented")
    }

    override fun setFlag(key: String, value: Boolean?) {
        TODO("Not yet implemented")
    }

    override fun setVersion(version: Int) {
        TODO("Not yet implemented")
    }

    override fun getTimestamp(key: String): Long {
        TODO("Not yet implemented")
    }

    override fun putTimestamp(time: Long, key: String) {
        TODO("Not yet implemented")
    }

    override fun isOnboardingComplete(): Boolean {
        TODO("Not yet implemented")
    }

    override fun isPremium(): Boolean {
        TODO("Not yet implemented")
    }

    override fun isDebugMode(): Boolean {
        TODO("Not yet implemented")
    }

    override fun isSyncPending(): Boolean {
        TODO("Not yet implemented")
    }

    override fun isSubscribed(): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Throws rather than returning null, so a check for a missing token cannot use this class.
     */
    override fun getAccessToken(): String? {
        TODO("Not yet implemented")
    }
}
