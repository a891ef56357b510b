/*
 * A final class with no declared members at all.
 */
package com.evdanor.itb.business.ui.upgradepro;

public final class UpgradeProUtils {
}
