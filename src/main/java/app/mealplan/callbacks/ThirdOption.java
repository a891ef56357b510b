/*
 * Single shared ChoiceVariantBase variant reached through INSTANCE, with no state of its own.
 */
package app.mealplan.callbacks;

public final class ThirdOption extends ChoiceVariantBase {

    public static final ThirdOption INSTANCE = new ThirdOption();
}
