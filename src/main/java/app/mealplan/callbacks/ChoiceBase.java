package app.mealplan.callbacks;

/**
 * Written from its callers: the common type of FirstChoice's two instances, which
 * ExploreMealPlansObserver and DefinitionInvoker 15 tell apart by identity.
 */
public abstract class ChoiceBase {
}
