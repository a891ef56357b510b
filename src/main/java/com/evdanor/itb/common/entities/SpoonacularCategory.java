/*
 * Plain holder for a Spoonacular category name and its image string.
 */
package com.evdanor.itb.common.entities;

public class SpoonacularCategory {
    public String name;
    public String image;

}
