package result

/**
 * A finished step's value, such as the remote URL of an uploaded file.
 */
data class Success<out T>(val value: T)
