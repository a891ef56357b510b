/*
 * Converts any Food into an IngredientFood, the Parcelable subtype used for ingredients. Every
 * listed field is copied as it stands. Three values are derived rather than copied: the ingredient
 * source, the amount and the amount's serving size. Parceling adds nothing of its own: the parcel
 * constructor, CREATOR and writeToParcel all go through Food's layout, so the read and write order
 * stays whatever Food defines.
 */
package com.evdanor.itb.common.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.IngredientSource;
import com.evdanor.itb.common.db.enums.FoodSource;

public class IngredientFood extends Food {
    public IngredientFood() {
    }

    /**
     * Reads exactly what super.writeToParcel wrote. Any field added only to this subclass would
     * need matching read and write steps here and in writeToParcel.
     */
    public IngredientFood(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<IngredientFood> CREATOR = new Parcelable.Creator<IngredientFood>() {
        @Override
        public IngredientFood createFromParcel(Parcel parcel) {
            return new IngredientFood(parcel);
        }

        @Override
        public IngredientFood[] newArray(int size) {
            return new IngredientFood[size];
        }
    };

    /**
     * Builds a new object and leaves the input unchanged. The three derivation rules below are the
     * only places where the result can differ from the input.
     */
    public static IngredientFood createIngredientFoodFromOther(Food food) {
        IngredientFood ingredientFood = new IngredientFood();
        ingredientFood.id = food.id;
        ingredientFood.name = food.name;
        ingredientFood.partnerId = food.partnerId;
        ingredientFood.sourceId = food.sourceId;
        ingredientFood.calories = food.calories;
        ingredientFood.protein = food.protein;
        ingredientFood.totalFat = food.totalFat;
        ingredientFood.carbs = food.carbs;
        ingredientFood.fiber = food.fiber;
        ingredientFood.sugar = food.sugar;
        ingredientFood.satFat = food.satFat;
        ingredientFood.cholesterol = food.cholesterol;
        ingredientFood.sodium = food.sodium;
        ingredientFood.servingQuantity = food.servingQuantity;
        ingredientFood.classicPoints = food.classicPoints;
        ingredientFood.plusPoints = food.plusPoints;
        ingredientFood.smartPoints = food.smartPoints;
        ingredientFood.flexPoints = food.flexPoints;
        ingredientFood.freshPoints = food.freshPoints;
        ingredientFood.filling = food.filling;
        ingredientFood.foodType = food.foodType;
        ingredientFood.servingSize = food.servingSize;
        ingredientFood.logo = food.logo;
        ingredientFood.description = food.description;
        ingredientFood.isFavorite = food.isFavorite;
        ingredientFood.sourceType = food.sourceType;
        ingredientFood.servingsJson = food.servingsJson;
        ingredientFood.userId = food.userId;
        ingredientFood.nutritionId = food.nutritionId;
        ingredientFood.brand = food.brand;
        ingredientFood.isSynced = food.isSynced;
        ingredientFood.isVerified = food.isVerified;
        ingredientFood.isDeleted = food.isDeleted;
        ingredientFood.isZero = food.isZero;
        ingredientFood.userEdited = food.userEdited;
        ingredientFood.categoryId = food.categoryId;

        // An explicit V5 source wins over sourceType. Otherwise sourceType decides. For example, a
        // food with a null source and sourceType CUSTOM becomes CUSTOM, and any sourceType other
        // than CUSTOM or V5 becomes INTERNAL.
        if (food.source == IngredientSource.V5) {
            ingredientFood.source = IngredientSource.V5;
        } else if (food.sourceType == FoodSource.CUSTOM) {
            ingredientFood.source = IngredientSource.CUSTOM;
        } else if (food.sourceType == FoodSource.V5) {
            ingredientFood.source = IngredientSource.V5;
        } else {
            ingredientFood.source = IngredientSource.INTERNAL;
        }

        // An amount of 0 counts as unset and falls back to one serving. For example,
        // servingQuantity 2 with amount 0 gives 2, while amount 3 stays 3.
        if (food.amount == 0 || food.amount == food.servingQuantity) {
            ingredientFood.amount = food.servingQuantity;
        } else {
            ingredientFood.amount = food.amount;
        }

        // TextUtils.isEmpty is true for both null and "", so either case falls back to
        // servingSize.
        if (!TextUtils.isEmpty(food.amountServingSize)) {
            ingredientFood.amountServingSize = food.amountServingSize;
        } else {
            ingredientFood.amountServingSize = food.servingSize;
        }

        ingredientFood.servingWeightGrams = food.servingWeightGrams;
        return ingredientFood;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only Food's fields. The parcel constructor above reads back exactly that layout.
        super.writeToParcel(dest, flags);
    }
}
