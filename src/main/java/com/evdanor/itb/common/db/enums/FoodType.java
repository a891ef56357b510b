/*
 * Lists the sources a logged food item can come from, each with a stored int code from 0 to 11,
 * and turns that code into a user-facing source label.
 */
package com.evdanor.itb.common.db.enums;

public enum FoodType {
    QUICKADD(0),
    CUSTOM(1),
    FOOD(2),
    POCKET(3),
    SNACK(4),
    BEER(5),
    RESTAURANT(6),
    NUTRITIONIX(7),
    FOOD_TYPE_NUTRITIONIX_V2(8),
    FOOD_TYPE_NUTRITIONIX_V2_NEW(9),
    RECIPE(10),
    SPOONACULAR_RECIPE(11);

    private int type;

    FoodType(int type) {
        this.type = type;
    }

    public int typeValue() {
        return type;
    }

    public String getTypeDescription() {
        // Switches on the int code rather than the constant; codes 8 and 9 have no case and fall
        // to the default, as would any unlisted code.
        switch (type) {
            case 0:
                return "Quick Add";
            case 1:
                return "My Foods";
            case 2:
                return "USDA";
            case 3:
                return "Pocket Guide";
            case 4:
                return "Snacks";
            case 5:
                return "Beers";
            case 6:
                return "Restaurant";
            case 7:
                return "Online";
            case 10:
                return "Recipe";
            case 11:
                return "Spoonacular Recipe";
            default:
                return "";
        }
    }
}
