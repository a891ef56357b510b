package onboarding

/** A tap on a first-food serving row, with the row's position. */
fun interface FoodServingListener {
    fun onClick(position: Int)
}
