package tracker

/** A tapped card of the plan picker: the card's plan value and its row. */
fun interface WeightLossClickListener {
    fun onItemClick(planValue: Int, position: Int)
}
