package domain

/**
 * The type under which Koin hands out UserRepository as the app's source of its user.
 */
interface UserSource
