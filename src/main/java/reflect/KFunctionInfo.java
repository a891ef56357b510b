/*
 * Callable that is also a ClickAction, adding external, infix, inline, operator and suspend flags.
 */
package reflect;

import action.ClickAction;

public interface KFunctionInfo extends KCallable, ClickAction {

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
