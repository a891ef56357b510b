package spoonacular

/** Recipe-hub sections; RecipeRepository sends the lowercased name as the section. */
enum class RecipeCategory {
    FEATURED,
    FAVORITES,
    BREAKFAST,
    DINNER,
    SMOOTHIES
}
