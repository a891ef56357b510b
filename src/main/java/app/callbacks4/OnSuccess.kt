/*
 * ResponseData variant carrying the successful payload as its data.
 */
package app.callbacks4

data class OnSuccess(override val data: Any?) : ResponseData() {
}
