package com.evdanor.itb.common.entities;

/**
 * Implementations supply the key used to order items.
 */
public interface Sortable {
    String getSortKey();
}
