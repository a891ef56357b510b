package reporting

import logging.Logger2

/**
 * Reports a caught error, written from its one call (`ErrorReporter(1).report(e)` in the ingredient
 * search): the error goes to the app's log as a reported throwable.
 */
class ErrorReporter(val kind: Int) {
    fun report(error: Throwable) = Logger2.logException(error)
}
