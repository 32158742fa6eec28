package app.prefs

/** The settings store's DataStore file. */
object StoreConfig {
    const val fileName = "settings"
}
