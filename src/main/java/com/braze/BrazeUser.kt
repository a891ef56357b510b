/*
 * Provides setters for a user's custom attributes, subscription groups and notification
 * subscriptions. The unchecked string, array and subscription-group paths build events through
 * ContentCardRepository.instance and publish them via brazeManager. setCustomAttributeValue and
 * the subscription-type setters write into userCache instead. Attribute paths validate the key
 * against the config from serverConfigStorageProvider and sanitize strings with StringUtils before
 * use. Most public methods catch exceptions and log them through BrazeLogger instead of throwing.
 */
package com.braze

import app.engine.BrazeManager
import app.engine.ContentCardRepository
import app.engine.LocationManager
import app.engine.ServerConfigStorageProvider
import app.engine.SubscriptionStatus
import app.engine.UserCache
import app.engine.ValidationUtils
import com.appboy.enums.NotificationSubscriptionType
import com.braze.support.BrazeLogger
import com.braze.support.DateUtils
import com.braze.support.LogPriority
import com.braze.support.StringUtils
import dates.DateFormatType
import java.util.Date
import java.util.concurrent.locks.ReentrantLock

class BrazeUser(
    private val userCache: UserCache,
    private val brazeManager: BrazeManager,
    internalUserId: String,
    locationManager: LocationManager,
    private val serverConfigStorageProvider: ServerConfigStorageProvider,
) {
    private val internalUserLock = ReentrantLock()

    /**
     * Publishes a string attribute as an event instead of writing to userCache. An invalid key
     * logs a warning, while an invalid value or a null event returns silently. Any exception is
     * logged together with the key.
     */
    fun setCustomStringAttributeUnchecked(key: String, value: String) {
        try {
            if (!ValidationUtils.isValidKey(key, serverConfigStorageProvider.getConfig())) {
                BrazeLogger.log(this, LogPriority.W, message = BrandTypeFilter)
                return
            }
            if (!ValidationUtils.isValidValue(value)) {
                return
            }
            val internalKey = StringUtils.sanitize(key)
            val internalValue = StringUtils.sanitize(value)
            val event = ContentCardRepository.instance.createStringAttributeEvent(internalKey, internalValue)
                ?: return
            brazeManager.publishEvent(event)
        } catch (e: Exception) {
            BrazeLogger.log(this, LogPriority.W, e, message = AddCustomAttributeFailedMessage(key))
        }
    }

    @JvmName("addToSubscriptionGroup")
    internal fun addToSubscriptionGroup(subscriptionGroupId: String) {
        try {
            // Blank covers both empty and whitespace-only ids such as "  ", and these are rejected
            // before any event is built.
            if (subscriptionGroupId.isBlank()) {
                BrazeLogger.log(this, LogPriority.W, message = BlankSubscriptionGroupIdMessage)
                return
            }
            val event = ContentCardRepository.instance.createSubscriptionGroupEvent(
                subscriptionGroupId,
                SubscriptionStatus.SUBSCRIBED,
            )
            // A null event is dropped without logging.
            if (event != null) {
                brazeManager.publishEvent(event)
            }
        } catch (e: Exception) {
            BrazeLogger.log(this, LogPriority.W, e, message = SubscriptionGroupAddFailure(subscriptionGroupId))
        }
    }

    /**
     * Follows the same validation and sanitizing path as setCustomStringAttributeUnchecked but
     * builds an array-append event.
     */
    fun addToCustomAttributeArray(key: String, value: String) {
        try {
            if (!ValidationUtils.isValidKey(key, serverConfigStorageProvider.getConfig())) {
                BrazeLogger.log(this, LogPriority.W, message = InvalidAttributeArrayKeyMessage)
                return
            }
            if (!ValidationUtils.isValidValue(value)) {
                return
            }
            val internalKey = StringUtils.sanitize(key)
            val internalValue = StringUtils.sanitize(value)
            val event = ContentCardRepository.instance.createAttributeArrayEvent(internalKey, internalValue) ?: return
            brazeManager.publishEvent(event)
        } catch (e: Exception) {
            BrazeLogger.log(this, LogPriority.W, e, message = AddCustomAttributeArrayFailure(key))
        }
    }

    // Stores primitives as they are, strings sanitized and dates formatted; other types are rejected.
    fun setCustomAttributeValue(value: Any, key: String): Boolean {
        // Unlike the typed setters, this returns false rather than only logging, so callers can
        // tell a rejection apart from a success.
        if (!ValidationUtils.isValidKey(key, serverConfigStorageProvider.getConfig())) {
            BrazeLogger.log(this, LogPriority.W, message = InvalidCustomAttributeKeyMessage)
            return false
        }
        val internalKey = StringUtils.sanitize(key)
        // Stays false when the type is unsupported or date formatting fails. Otherwise it holds
        // what userCache.setCustomAttribute reports.
        var dirty = false
        // Only these five boxed types are stored as they are. A Short or Byte matches no branch,
        // so it is logged as unsupported and the method returns false.
        if (value is Boolean || value is Int || value is Float || value is Long || value is Double) {
            dirty = userCache.setCustomAttribute(internalKey, value)
        } else if (value is String) {
            val sanitizedValue = StringUtils.sanitize(value)
            dirty = userCache.setCustomAttribute(internalKey, sanitizedValue)
        } else if (value is Date) {
            try {
                // Only this branch catches its own exceptions. A cache exception in the other
                // branches propagates out to the typed wrappers.
                val formattedDate = DateUtils.formatDate(value, DateFormatType.LONG)
                dirty = userCache.setCustomAttribute(internalKey, formattedDate)
            } catch (e: Exception) {
                BrazeLogger.log(this, LogPriority.E, e, message = DateAttributeFailure(value))
            }
        } else {
            BrazeLogger.log(this, LogPriority.W, message = UnsupportedAttributeFailure(key, value))
        }
        return dirty
    }

    /**
     * Takes the value before the key, the reverse of the other typed setters. Every wrapper
     * discards the dirty flag and logs any exception with the key.
     */
    fun setCustomIntAttribute(value: Int, key: String) {
        try {
            setCustomAttributeValue(value, key)
        } catch (e: Exception) {
            BrazeLogger.log(this, LogPriority.W, e, message = CustomIntAttributeFailure(key))
        }
    }

    fun setCustomDoubleAttribute(key: String, value: Double) {
        try {
            setCustomAttributeValue(value, key)
        } catch (e: Exception) {
            BrazeLogger.log(this, LogPriority.W, e, message = CustomDoubleAttributeFailure(key))
        }
    }

    fun setCustomStringAttribute(key: String, value: String) {
        try {
            setCustomAttributeValue(value, key)
        } catch (e: Exception) {
            BrazeLogger.log(this, LogPriority.W, e, message = CustomStringAttributeFailure(key))
        }
    }

    fun setCustomBooleanAttribute(key: String, value: Boolean) {
        try {
            setCustomAttributeValue(value, key)
        } catch (e: Exception) {
            BrazeLogger.log(this, LogPriority.W, e, message = SetCustomBooleanFailedMessage(key))
        }
    }

    /**
     * The subscription type goes straight to userCache with no validation, and a failure is logged
     * with the requested type.
     */
    fun setEmailNotificationSubscriptionType(emailNotificationSubscriptionType: NotificationSubscriptionType) {
        try {
            this.userCache.setEmailSubscriptionType(emailNotificationSubscriptionType)
        } catch (e: Exception) {
            BrazeLogger.log(
                this,
                LogPriority.W,
                e,
                message = SetEmailSubscriptionFailedMessage(emailNotificationSubscriptionType),
            )
        }
    }

    fun setPushNotificationSubscriptionType(pushNotificationSubscriptionType: NotificationSubscriptionType) {
        try {
            this.userCache.setPushSubscriptionType(pushNotificationSubscriptionType)
        } catch (e: Exception) {
            BrazeLogger.log(
                this,
                LogPriority.W,
                e,
                message = SetPushSubscriptionFailedMessage(pushNotificationSubscriptionType),
            )
        }
    }
}
