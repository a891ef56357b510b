package com.evdanor.itb.common.entities;

import ab.l_2;

/**
 * Interface for pinned object
 */

@l_2
public interface Pinned {
    String getCoverUrl();

    /**
     * Only the cover URL has a setter; other values are read-only.
     */
    void setCoverUrl(String url);

    String getReferenceId();

    String getDisplayedName();
}
