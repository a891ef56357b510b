/*
 * Contract for pinned items: a cover URL that can be changed, plus a read-only reference id and
 * displayed name.
 */
package com.evdanor.itb.common.entities;

import androidx.annotation.Keep;

/**
 * Interface for pinned object
 */

@Keep
public interface Pinned {
    String getCoverUrl();

    void setCoverUrl(String url);

    String getReferenceId();

    String getDisplayedName();
}
