/*
 * ResponseData variant that wraps ErrorDetails for a failed response.
 */
package app.callbacks4

data class OnError(val error: ErrorDetails) : ResponseData() {
}
