package adapter

/** Told the value tapped in the recipe filter list and the filter type it stands under. */
interface OnChildItemClickListener {
    fun onChildItemClick(category: String?, text: String?)
}
