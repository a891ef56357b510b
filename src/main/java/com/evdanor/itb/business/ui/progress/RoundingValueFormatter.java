/*
 * Formats a float either with up to two decimals or as a rounded whole number, depending on the
 * decimal flag.
 */
package com.evdanor.itb.business.ui.progress;

import java.text.DecimalFormat;
import java.util.Locale;

public final class RoundingValueFormatter extends o5.c {
	public final boolean decimal;

	public RoundingValueFormatter(boolean decimal) {
		this.decimal = decimal;
	}

	@Override
	public final String a(float value) {
		if (decimal) {
			DecimalFormat format = new DecimalFormat("#.##");
			return format.format(value);
		} else {
			// Math.round rounds halves up, so 2.5 gives "3" and -2.5 gives "-2". Locale.US fixes
			// the digits.
			return String.format(Locale.US, "%d", Math.round(value));
		}
	}
}
