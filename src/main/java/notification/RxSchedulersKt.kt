package notification

import androidschedulers.AndroidSchedulers
import reactive.Scheduler
import app.scheduling.Schedulers

/**
 * Shared io and main-thread schedulers, so callers need not import the scheduler classes.
 */
fun ioScheduler(): Scheduler {
  return Schedulers.io()
}

fun mainScheduler(): Scheduler {
  return AndroidSchedulers.mainThread()
}
