/*
 * Empty abstract class; subclasses inherit no members from it.
 */
package com.evdanor.itb.common.utils;

public abstract class UtilityBase {
}
