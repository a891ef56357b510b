/*
 * Passes only if every predicate accepts; an empty list passes.
 */
package app.forms

fun validate(value: String, validations: List<(String) -> Boolean>): Boolean {
    return validations.all { it.invoke(value) }
}
