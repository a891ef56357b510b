package com.quabetro.search.createrecipe

import com.quabetro.search.R

/** A recipe's difficulty; value is the stored code (0 to 2), null for none; title its label on the form's difficulty row. */
enum class Difficulty(val value: Int?, val title: Int) {
    EASY(0, R.string.difficulty_easy),
    MEDIUM(1, R.string.difficulty_moderate),
    HARD(2, R.string.difficulty_hard),
    NONE(null, R.string.difficulty_none),
}
