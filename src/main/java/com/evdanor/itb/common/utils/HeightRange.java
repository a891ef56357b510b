/*
 * Three height buckets; their declaration order fixes their ordinals as 0, 1 and 2.
 */
package com.evdanor.itb.common.utils;

public enum HeightRange {
    UNDER_FIVEONE,
    FIVEONE_TO_FIVETEN,
    OVER_FIVETEN
}
