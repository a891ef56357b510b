package app.livedata.observers

import app.codeless.State

/** A source that has not emitted yet. */
class Pending<T> : State<T>()
