package app.prefs

/** What SettingsRepository is to its users: the app's settings store. Callers reach the repository's own members. */
interface SettingsDataSource
