/*
 * Result of a currency conversion: a success flag and the converted amount, which may be null.
 */
package com.evdanor.itb.common.entities;

public class CurrencyConvert {
    public boolean success;
    public Double result;
}
