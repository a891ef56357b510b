/*
 * Three-argument function returning R, usable wherever a ClickAction is expected.
 */
package functional;

import action.ClickAction;

public interface Function3<T1, T2, T3, R> extends ClickAction {
    R invoke(T1 p1, T2 p2, T3 p3);
}
