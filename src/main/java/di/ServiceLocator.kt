package di

/**
 * A container that hands out instances by class through providers; `app.util4.AppUtils` is its base, which
 * answers [get] and [getAll] through [getProvider] and [getAllProvider].
 */
interface ServiceLocator {
    fun <T> get(clazz: Class<T>): T?

    fun <T> getAll(clazz: Class<T>): Set<T>

    fun <T> getProvider(clazz: Class<T>): Provider<T>?

    fun <T> getAllProvider(clazz: Class<T>): Provider<Set<T>>

    /** Gives the instance, or the set of instances, each time it is asked. */
    fun interface Provider<T> {
        fun get(): T
    }
}
