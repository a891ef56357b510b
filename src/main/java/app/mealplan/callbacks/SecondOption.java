/*
 * Single shared ChoiceVariantBase variant reached through INSTANCE, with no state of its own.
 */
package app.mealplan.callbacks;

public final class SecondOption extends ChoiceVariantBase {

    public static final SecondOption INSTANCE = new SecondOption();
}
