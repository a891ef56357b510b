package filters;

import app.analytics2.AnalyticsBundle;

/**
 * Marker interface for Spoonacular search filter events.
 */
public interface SpoonacularFilter extends AnalyticsBundle {}
