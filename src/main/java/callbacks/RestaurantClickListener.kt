package callbacks

/** Takes the row picked on the A-Z restaurants screen: a restaurant, a letter or a section header. */
typealias RestaurantClickListener = (Any) -> Unit
