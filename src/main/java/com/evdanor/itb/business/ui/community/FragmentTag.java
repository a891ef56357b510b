/*
 * Declares an empty class with no fields or methods.
 */
package com.evdanor.itb.business.ui.community;

public final class FragmentTag {
}
