/*
 * A marker interface placing tap events under AnalyticsBundle; it adds no members.
 */
package app.shortcut;

import app.analytics2.AnalyticsBundle;

public interface TappedState extends AnalyticsBundle {
}
