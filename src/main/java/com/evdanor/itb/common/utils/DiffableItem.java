package com.evdanor.itb.common.utils;

/**
 * Defines two checks: identity through getIdentifier and content equality through
 * areContentsTheSame.
 */
public interface DiffableItem {
    String getIdentifier();

    boolean areContentsTheSame(DiffableItem other);
}
