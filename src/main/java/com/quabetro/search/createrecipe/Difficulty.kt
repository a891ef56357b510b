package com.quabetro.search.createrecipe

/** A recipe's difficulty; value is the stored code (0 to 2), null for none. */
enum class Difficulty(val value: Int?) {
    EASY(0),
    MEDIUM(1),
    HARD(2),
    NONE(null),
}
