/*
 * A Throwable subtype that holds only the given message string.
 */
package exception

class MessageException(s: String) : Throwable(s)
