package action;

/**
 * Written from its callers (functional/*, reflect/KFunctionInfo): the common supertype of the app's
 * function types, so that any of them can be handed on as one action. It declares no members.
 */
public interface ClickAction {
}
