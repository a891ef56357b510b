/*
 * Spoonacular recipe search parameters, plus a nested Filter of string criteria.
 */
package com.evdanor.itb.common.entities;

public class SpoonacularRecipeRequest {
    public String query;
    /**
     * Defaults to 0 when not set.
     */
    public int page;
    public String sort;
    public String type;
    public String name;
    public Filter filter;


    public static class Filter {
        public String type;
        public String cuisine;
        public String includeIngredients;
        public String diet;
        public String intolerances;
    }
}
