package difficulty

import com.quabetro.search.createrecipe.Difficulty
import com.quabetro.spoonacular.R

/** The word a recipe card shows for its difficulty (the codes 0 to 2 of the recipe cards, else none). */
fun Difficulty.difficultyName(): Int = when (value) {
    0 -> R.string.difficulty_easy
    1 -> R.string.difficulty_moderate
    2 -> R.string.difficulty_hard
    else -> R.string.difficulty_none
}
