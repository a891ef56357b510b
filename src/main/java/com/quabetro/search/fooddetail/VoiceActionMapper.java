/*
 * Maps 0, 1 and 2 to FoodDetailMode ADD, UPDATE and REPLACE; any other value, such as 3 or -1,
 * throws IllegalArgumentException.
 */
package com.quabetro.search.fooddetail;

public final class VoiceActionMapper {

    public static final FoodDetailMode toVoiceAction(int itemId) {
        switch (itemId) {
            case 0:
                return FoodDetailMode.ADD;
            case 1:
                return FoodDetailMode.UPDATE;
            case 2:
                return FoodDetailMode.REPLACE;
            default:
                throw new IllegalArgumentException("No action corresponds to a VoiceFlow");
        }
    }
}
