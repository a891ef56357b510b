/*
 * Source-retained annotation whose string constants are codes for the kinds of favourite item.
 */
package com.evdanor.itb.common.entities;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FavoriteType {
    String RECIPE = "2";
    String POST = "4";
    String SPOONACULAR_RECIPE = "5";
}
