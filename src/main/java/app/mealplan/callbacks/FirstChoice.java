/*
 * Exposes two separate shared instances of one ChoiceBase subclass, named first and second.
 */
package app.mealplan.callbacks;

public final class FirstChoice extends ChoiceBase {

    public static final FirstChoice first = new FirstChoice();

    public static final FirstChoice second = new FirstChoice();
}
