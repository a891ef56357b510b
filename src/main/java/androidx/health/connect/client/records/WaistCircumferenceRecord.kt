/*
 * Models one waist measurement taken at a single instant, with an optional zone offset and
 * metadata that defaults to an unknown recording method. The init block checks that the
 * circumference lies between zero and MAX_CIRCUMFERENCE. equals and hashCode both use the same
 * four properties, so two records with equal values compare and hash alike.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.health.connect.client.records

import androidx.annotation.RestrictTo
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Length
import androidx.health.connect.client.units.meters
import java.time.Instant
import java.time.ZoneOffset

/**
 * Captures the girth of the subject's waist. Each record represents a waist measurement event.
 */
@Suppress("MemberVisibilityCanBePrivate")
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class WaistCircumferenceRecord(
    override val time: Instant,
    override val zoneOffset: ZoneOffset?,
    val circumference: Length,
    override val metadata: Metadata = Metadata.unknownRecordingMethod()
) : InstantaneousRecord {
    /**
     * The lower bound comes from circumference.zero() and the upper bound is the fixed 10-meter
     * constant, so both checks run on every construction.
     */
    init {
        circumference.requireNotLess(other = circumference.zero(), name = "circumference")
        circumference.requireNotMore(other = MAX_CIRCUMFERENCE, name = "circumference")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaistCircumferenceRecord) return false

        if (circumference != other.circumference) return false
        if (time != other.time) return false
        if (zoneOffset != other.zoneOffset) return false
        if (metadata != other.metadata) return false

        return true
    }

    override fun hashCode(): Int {
        var result = circumference.hashCode()
        result = 31 * result + time.hashCode()
        // A null zoneOffset contributes 0, so two records whose offsets are both null still hash
        // the same.
        result = 31 * result + (zoneOffset?.hashCode() ?: 0)
        result = 31 * result + metadata.hashCode()
        return result
    }

    private companion object {
        /**
         * Upper limit for circumference.
         */
        private val MAX_CIRCUMFERENCE: Length = 10.meters
    }
}
