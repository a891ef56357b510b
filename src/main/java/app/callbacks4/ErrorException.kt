/*
 * Throwable carrying an integer code; toError copies the code, message and stored throwable into
 * an ErrorDetails.
 */
package app.callbacks4

class ErrorException(code: Int, message: String? = null, throwable: Throwable? = null)
    : Throwable(message) {

  val code = code

  override val message = message

  private val throwable: Throwable? = throwable

  fun toError(): ErrorDetails {

    return ErrorDetails(code, message, throwable)
  }
}
