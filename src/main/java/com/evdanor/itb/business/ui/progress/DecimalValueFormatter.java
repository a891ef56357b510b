/*
 * Formats a float with at most two fraction digits and no trailing zeros.
 */
package com.evdanor.itb.business.ui.progress;

import java.text.DecimalFormat;

public final class DecimalValueFormatter extends o5.c {
	@Override
	public final String a(float value) {
		// With "#.##", 3.456 gives "3.46" and 2.0 gives "2". The separator follows the default
		// locale.
		DecimalFormat format = new DecimalFormat("#.##");
		return format.format(value);
	}
}
