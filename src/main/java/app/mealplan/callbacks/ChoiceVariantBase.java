package app.mealplan.callbacks;

/**
 * Written from its callers: the common type of FirstOption, SecondOption and ThirdOption, the
 * actions LossPlanMismatchClickListener hands to the loss plan mismatch sheet.
 */
public abstract class ChoiceVariantBase {
}
