package fallback

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/** What a settings store starts over with when its file is corrupt: empty preferences. */
object Fallbacks {
    val corruptionFallback: (CorruptionException) -> Preferences = { emptyPreferences() }
}
