/*
 * Supplies the fixed log message renderHtml uses when given blank text.
 */
package app.html

class BlankHtmlWarningMessage : () -> String {
    override fun invoke(): String {
        return "Cannot create html spanned text on blank text. Returning blank string."
    }
}
