/*
 * Holds an error code with optional message and cause; toString prints all three.
 */
package app.callbacks4

data class ErrorDetails(val code: Int, val message: String?, val cause: Throwable?) {

  override fun toString(): String {
    return "Error(code=$code, message=$message, cause=$cause)"
  }
}
