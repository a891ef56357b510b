package app.mealplan.callbacks;

/**
 * The base of {@link FirstChoice}: the explore meal plans screen's mode (browse or search). Written from its
 * callers, which only compare instances and pass them on.
 */
public abstract class ChoiceBase {
}
