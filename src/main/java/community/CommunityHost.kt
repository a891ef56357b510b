package community

/** A view model whose screen shows community content (RecipeViewModel's community recipes). */
interface CommunityHost
