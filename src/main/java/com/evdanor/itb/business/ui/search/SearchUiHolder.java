/*
 * Final class with no fields or methods that holds no state and does nothing.
 */
package com.evdanor.itb.business.ui.search;

public final class SearchUiHolder {
}
