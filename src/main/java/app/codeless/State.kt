package app.codeless

/**
 * A slot of a zipped LiveData: still pending, or holding the value that a source emitted.
 */
abstract class State<in T>
