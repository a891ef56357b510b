/*
 * Generic over two argument types and a result, declaring nothing beyond ClickAction.
 */
package functional;

import action.ClickAction;

public interface Function22<A1, A2, R>  extends ClickAction{
}
