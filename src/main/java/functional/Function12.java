/*
 * Generic over a result type R and adds no members to ClickAction.
 */
package functional;

import action.ClickAction;

public interface Function12<R> extends ClickAction {
}
