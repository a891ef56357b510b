/*
 * Abstract class with no members, so it carries no state or behavior.
 */
package app.imageloader;

public abstract class CornerSwitchMap { }
