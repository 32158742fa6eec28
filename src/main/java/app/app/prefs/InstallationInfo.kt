package app.prefs

/** The Firebase installation id and its auth token, as DeviceInfo.fetchInstallationInfo reads them (empty when a read failed). */
data class InstallationInfo(val id: String, val token: String)
