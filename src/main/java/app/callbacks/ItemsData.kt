/*
 * Holds an untyped list whose toString prints it under the label Data.
 */
package app.callbacks

data class ItemsData(
    val items: List<*>
) {
    override fun toString(): String = "Data(items=$items)"
}
