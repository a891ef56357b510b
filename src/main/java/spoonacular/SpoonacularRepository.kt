package spoonacular

/**
 * The recipe-hub repository as its view models and Koin definitions see it (also imported as
 * zb.SpoonacularRepository and recipes.SpoonacularRepository); RecipeRepository implements it.
 */
interface SpoonacularRepository
