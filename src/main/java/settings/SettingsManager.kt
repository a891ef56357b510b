package settings

/**
 * The settings holder that the upgrade screen's view model is built with; Koin holds one. The
 * view model reads nothing of it yet.
 */
class SettingsManager
