package callbacks

/** An action run with no argument, as the Done key of an editor runs it (`AddPromoEditorActionListener` 2). */
fun interface ActionBlock {
    fun invoke()
}
