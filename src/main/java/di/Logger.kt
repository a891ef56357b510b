package di

/** The same logging front as logging.Logger. */
typealias Logger = logging.Logger
