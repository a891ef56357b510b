/*
 * Declares no methods; BaseBindingAdapter only checks whether one has been set.
 */
package com.evdanor.itb.common.adapter;

public interface ItemLongClickListener {}
