package listener

/** Told the dish labels picked in the recipe tab's dish row, each time the pick changes. */
interface OnDishFilterUpdatedListener {
    fun onDishFilterUpdated(selectedDishes: List<String>)
}
