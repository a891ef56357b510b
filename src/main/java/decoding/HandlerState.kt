package decoding

/** Where the scanner's decode loop stands: waiting for a frame's result, done with a barcode, or stopped. */
enum class HandlerState {
    PREVIEW,
    SUCCESS,
    DONE
}
