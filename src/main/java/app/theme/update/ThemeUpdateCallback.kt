/*
 * Takes a ThemeColors value and writes its text, background, primary and accent colors into the
 * settings' shared preferences under fixed keys. It then copies the value's theme mode into the
 * settings and passes the receiver, widget id, stored theme mode and context to
 * SharedThemeReceiver.a. Every value of mode runs the same steps, and a null color changes
 * nothing.
 */
package app.theme.update

import android.content.Context
import com.simplemobiletools.commons.receivers.SharedThemeReceiver
import config.AppSettings
import theme.ThemeColors

class ThemeUpdateCallback(
    private val settings: AppSettings,
    private val receiver: SharedThemeReceiver,
    private val widgetId: Int,
    private val context: Context,
    private val mode: Int
) : Function1<ThemeColors?, Unit> {
    override fun invoke(color: ThemeColors?) {
        when (mode) {
            0 -> {
                if (color != null) {
                    // Each key gets its own editor and apply(), so the four colors are four
                    // separate asynchronous commits rather than one batch.
                    settings.prefs.edit().putInt("text_color", color.textColor).apply()
                    settings.prefs.edit().putInt("background_color", color.backgroundColor).apply()
                    settings.prefs.edit().putInt("primary_color_2", color.primaryColor).apply()
                    settings.prefs.edit().putInt("accent_color", color.accentColor).apply()
                    // The mode is assigned first so that the next call receives the value read
                    // back from settings.themeMode after this write.
                    settings.themeMode = color.themeMode
                    SharedThemeReceiver.a(receiver, widgetId, settings.themeMode, context)
                }
            }
            else -> {
                if (color != null) {
                    settings.prefs.edit().putInt("text_color", color.textColor).apply()
                    settings.prefs.edit().putInt("background_color", color.backgroundColor).apply()
                    settings.prefs.edit().putInt("primary_color_2", color.primaryColor).apply()
                    settings.prefs.edit().putInt("accent_color", color.accentColor).apply()
                    settings.themeMode = color.themeMode
                    SharedThemeReceiver.a(receiver, widgetId, settings.themeMode, context)
                }
            }
        }
    }
}
