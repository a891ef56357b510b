package com.quabetro.search.createrecipe

/** The create-recipe screen's bottom-sheet sections, in the order SectionWhenMappings lists them. */
enum class RecipeSection {
    SERVES,
    PREP_TIME,
    COOK_TIME,
    INGREDIENTS,
    PHOTO,
}
