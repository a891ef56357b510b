/*
 * Single shared ChoiceVariantBase variant reached through INSTANCE, with no state of its own.
 */
package app.mealplan.callbacks;

public final class FirstOption extends ChoiceVariantBase {

    public static final FirstOption INSTANCE = new FirstOption();
}
