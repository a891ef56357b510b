package app.logging

/** The logging front under the name that its caller imports; hands on to logging.Logger2. */
object Logger2 {
    @JvmStatic fun withTag(tag: String): logging.TaggedLogger = logging.Logger2.withTag(tag)
}
