/*
 * Collects top-level helpers in several groups: theme colors read from basePrefs and pushed down a
 * view tree, small settings kept in the settings_toolkit_av preferences file, argument and index
 * checks, a compact hash table stored in byte, short or int arrays, text and random-range
 * utilities, thin wrappers over kotlinx coroutines, flows and serialization, chart path builders,
 * VAST XML parsing, a persisted interest list, a request queue started with fresh dispatchers, and
 * binders that put section and sensor strings and icons into views. The theme functions form one
 * chain: applyThemeColors and getAppThemeStyle both rely on isWhiteTheme, isBlackAndWhiteTheme and
 * getPrimaryColor, which read the same three stored colors. The table helpers need an array from
 * createTable first, and removeEntry goes through tableGet and tableSet so it works the same on
 * each array type. saveInterestList and loadInterestList write and read the same JSON under one
 * key.
 */
@file:JvmName("AppUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)

package app.prompt

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.loader.content.CursorLoader
import app.chart.ChartBounds
import app.chart.ChartPoint
import app.helpers.CONTENT_URI
import app.helpers.appIconColorStrings
import app.helpers.ensureBackgroundThread
import app.model.FileSection as FileCategory
import app.model.AppSectionState as Section
import app.model.SensorType
import app.scan.AppInfo
import app.util.AppUtils.getSectionTitle as sectionTitleRes
import app.util.AppUtils.getSensorName as sensorTitleRes
import app.prompt.AppPrefs
import app.util.basePrefs
import app.util.getInternalStoragePath
import app.util.isSdCardUri
import app.util.isUsbStorageUri
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.simplemobiletools.commons.views.MyAppCompatCheckbox
import com.simplemobiletools.commons.views.MyButton
import com.simplemobiletools.commons.views.MyCompatRadioButton
import com.simplemobiletools.commons.views.MyEditText
import com.simplemobiletools.commons.views.MyFloatingActionButton
import com.simplemobiletools.commons.views.MyTextInputLayout
import com.simplemobiletools.commons.views.MyTextView
import com.trustlook.sdk.job.TlJobService
import com.utils.antivirustoolkit.R
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.math.BigInteger
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.SortedSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.random.Random
import kotlin.reflect.KClass
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.UndispatchedMarker
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

/**
 * One zero-length array of nullable continuations that can be handed out wherever an empty one is
 * needed, with no new allocation per use.
 */
val EMPTY_CONTINUATION_ARRAY = arrayOfNulls<Continuation<*>>(0)

/**
 * Builds a new AppPrefs on every call and always passes the application context, even when given
 * an Activity, so the AppPrefs never receives that Activity.
 */
fun getAppPrefs(context: Context): AppPrefs {
    val appContext = context.applicationContext
    return AppPrefs(appContext)
}

/**
 * Copies the integer array resource into a new mutable list, keeping resource order; each call
 * returns a separate list, so a caller may change it without affecting other callers.
 */
fun getAppIconColors(context: Context): ArrayList<Int> {
    val intArray = context.resources.getIntArray(R.array.md_app_icon_colors)
    val defaultColorSet = ArrayList<Int>()
    intArray.forEach {
        defaultColorSet.add(it)
    }
    return defaultColorSet
}

/**
 * The component class is the app id without a trailing ".debug", plus
 * ".activities.SplashActivity", plus the suffix at colorIndex; for appId "a.b.debug" the package
 * stays "a.b.debug" while the class starts with "a.b.activities.SplashActivity". An out-of-range
 * colorIndex throws from this line, outside the try. The component is enabled or disabled with
 * DONT_KILL_APP. The color is saved under last_icon_color only when the icon is enabled, and only
 * if the PackageManager call did not throw, because every exception in the try block is swallowed.
 */
fun setLauncherIconColor(context: Context, appId: String, colorIndex: Int, color: Int, showVisibleIcon: Boolean) {
    val className = appId.removeSuffix(".debug") + ".activities.SplashActivity" + appIconColorStrings[colorIndex]

    val enableStateNumber = if (showVisibleIcon) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
    try {
        context.packageManager.setComponentEnabledSetting(ComponentName(appId, className), enableStateNumber, PackageManager.DONT_KILL_APP)

        if (showVisibleIcon)
            context.basePrefs.prefs.edit().putInt("last_icon_color", color).apply()
    } catch (e: Exception) {
    }
}

/**
 * Mutating before tinting gives this drawable its own state, so the color filter does not reach
 * other drawables loaded from the same resource. After the first mutate the later calls return the
 * same instance, so the filter and the alpha of 255 both land on the returned drawable. The
 * one-argument getDrawable applies no theme.
 */
fun tintDrawable(resources: Resources, drawableId: Int, color: Int): Drawable {
    val drawable = resources.getDrawable(drawableId)
    val mutated = drawable.mutate()
    mutated.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
    drawable.mutate().alpha = 255
    return drawable
}

/**
 * Recolors every direct child and, through recursion, nested ViewGroups. Text color comes from the
 * neutral You color or the stored text color. The accent is the accent_color preference, falling
 * back to default_accent_color, for the white and black-and-white themes, and the primary color
 * otherwise. The elvis chain stops at the first cast that matches, because apply returns its
 * non-null receiver, so the specific widget checks must come before the ViewGroup check. A
 * MyTextInputLayout is itself a ViewGroup, but it matches earlier, so its children are never
 * visited by the recursion.
 */
fun applyThemeColors(context: Context, viewGroup: ViewGroup) {
    val textColor = if (context.basePrefs.isYouTheme) context.getNeutralTextColor() else context.basePrefs.textColor
    val backgroundColor = context.basePrefs.backgroundColor
    val accentColor = if (isWhiteTheme(context) || isBlackAndWhiteTheme(context)) {
        val prefs = context.basePrefs
        prefs.prefs.getInt("accent_color", prefs.context.resources.getColor(R.color.default_accent_color))
    } else {
        context.getPrimaryColor()
    }

    (0 until viewGroup.childCount).map { viewGroup.getChildAt(it) }.forEach {
        (it as? MyCompatRadioButton)?.apply {
            setTextColor(textColor)
            // ColorStateList uses the first state set that matches, and states pair with colors by
            // position, so unchecked buttons take the first color and checked buttons take the
            // accent.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),    // unchecked
                intArrayOf(android.R.attr.state_checked),     // checked
            )
            // The unchecked color is the value c_2.b returns for 0.6 and the text color, and the
            // checked color is the accent.
            val colors = intArrayOf(
                com.bumptech.glide.c_2.b(0.6f, textColor),
                accentColor,
            )
            // Assigning supportButtonTintList replaces any tint the button had before.
            supportButtonTintList = ColorStateList(states, colors)
        } ?: (it as? MyAppCompatCheckbox)?.apply {
            setTextColor(textColor)
            // Same state/color pairing as the radio button branch: unchecked first, checked
            // second.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),    // unchecked
                intArrayOf(android.R.attr.state_checked),     // checked
            )
            val colors = intArrayOf(
                com.bumptech.glide.c_2.b(0.6f, textColor),
                accentColor,
            )
            supportButtonTintList = ColorStateList(states, colors)
        } ?: (it as? MyEditText)?.apply {
            // The background is mutated before the filter is set, so other views built from the
            // same drawable keep their original color; a view with no background is skipped.
            background?.mutate()?.mutate()?.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN)
            setTextColor(textColor)
            // The hint color is derived from the text color with 0.5, and links take the accent.
            setHintTextColor(com.bumptech.glide.c_2.b(0.5f, textColor))
            setLinkTextColor(accentColor)
        } ?: (it as? MyTextView)?.apply {
            setTextColor(textColor)
            setLinkTextColor(accentColor)
        } ?: (it as? MyFloatingActionButton)?.apply {
            backgroundTintList = ColorStateList.valueOf(accentColor)
            // The button fill becomes the accent, and the icon is filtered with the value c_2.o
            // returns for the accent.
            setColorFilter(com.bumptech.glide.c_2.o(accentColor), PorterDuff.Mode.SRC_IN)
        } ?: (it as? MyButton)?.apply {
            setTextColor(textColor)
        } ?: (it as? MyTextInputLayout)?.apply {
            // Reads and writes two private fields of TextInputLayout by name through reflection.
            // If a field is absent, getDeclaredField throws; a null editText also throws at the
            // !!. The empty catch then leaves whatever styling was already applied before the
            // failure.
            try {
                editText!!.setTextColor(textColor)
                editText!!.backgroundTintList = ColorStateList.valueOf(accentColor)
                // Text that is empty after trimming picks the 0.75 variant of the text color,
                // while any visible text keeps the full text color.
                val curTextColor = if (editText!!.text.toString().trim().isEmpty()) {
                    com.bumptech.glide.c_2.b(0.75f, textColor)
                } else {
                    textColor
                }
                val defaultHintTextColorField = TextInputLayout::class.java.getDeclaredField("defaultHintTextColor")
                defaultHintTextColorField.isAccessible = true
                defaultHintTextColorField.set(this@apply, ColorStateList(arrayOf(intArrayOf(0)), intArrayOf(curTextColor)))

                // The focused label color is set to the accent through the same reflective access
                // as the default hint color.
                with(TextInputLayout::class.java.getDeclaredField("focusedTextColor")) {
                    isAccessible = true
                    set(this@apply, ColorStateList(arrayOf(intArrayOf(0)), intArrayOf(accentColor)))
                }

                val hintColor = com.bumptech.glide.c_2.b(0.5f, textColor)
                // For the box stroke, active comes before focused, so a box that is both active
                // and focused gets the hint color, not the accent.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_active),
                    intArrayOf(android.R.attr.state_focused),
                )
                val colors = intArrayOf(
                    hintColor,
                    accentColor,
                )

                setBoxStrokeColorStateList(ColorStateList(states, colors))
                // the hint color field is written a second time, replacing the value set above
                defaultHintTextColorField.set(this@apply, ColorStateList(arrayOf(intArrayOf(0)), intArrayOf(hintColor)))
                // Helper text always uses the plain text color, in every state.
                setHelperTextColor(ColorStateList.valueOf(textColor))
            } catch (ignored: Exception) {
            }
        } ?: (it as? ViewGroup)?.apply { applyThemeColors(context, this) }
    }
}


/**
 * Under the You theme this is a themed resource color. Otherwise it defers to getPrimaryColor,
 * which can return the accent preference for the white and black-and-white themes.
 */
fun getStatusBarColor(context: Context): Int {
    return if (context.basePrefs.isYouTheme) {
        context.resources.getColor(R.color.you_status_bar_color, context.theme)
    } else {
        context.getPrimaryColor()
    }
}

/**
 * Only the You theme overrides the stored background color; every other theme returns the stored
 * value unchanged.
 */
fun getBackgroundColor(context: Context): Int {
    return if (context.basePrefs.isYouTheme) {
        context.resources.getColor(R.color.you_background_color, context.theme)
    } else {
        context.basePrefs.backgroundColor
    }
}

/**
 * Three cases, checked in order: the You theme returns a resource color; a theme that is neither
 * white nor black-and-white returns the stored primary; those two fixed themes return the
 * accent_color preference, because their primary is pinned by the theme test itself.
 */
fun Context.getPrimaryColor(): Int {
    return if (basePrefs.isYouTheme) {
        resources.getColor(R.color.you_primary_color, theme)
    } else if (!isWhiteTheme(this) && !isBlackAndWhiteTheme(this)) {
        basePrefs.primaryColor
    } else {
        val prefs = basePrefs
        prefs.prefs.getInt("accent_color", prefs.context.resources.getColor(R.color.default_accent_color))
    }
}

/**
 * The same You-versus-stored choice as getBackgroundColor, applied to text color.
 */
fun Context.getNeutralTextColor(): Int {
    return if (basePrefs.isYouTheme) {
        resources.getColor(R.color.you_neutral_text_color, theme)
    } else {
        basePrefs.textColor
    }
}

// dark grey text on white primary and background colors
fun isWhiteTheme(context: Context): Boolean {
    // All three stored colors must match exactly; changing any one of them, even slightly, makes
    // this false.
    return context.basePrefs.textColor == 0xFF333333.toInt() && context.basePrefs.primaryColor == -1 && context.basePrefs.backgroundColor == -1
}

// white text on black primary and background colors
fun isBlackAndWhiteTheme(context: Context): Boolean {
    // Like isWhiteTheme, this needs an exact match on all three stored values.
    return context.basePrefs.textColor == -1 && context.basePrefs.primaryColor == -16777216 && context.basePrefs.backgroundColor == -16777216
}

/**
 * Checks in a fixed order: You theme first, ignoring the stored color; then black-and-white; then
 * white; then a lookup on the stored primary color. A color that passes an earlier test never
 * reaches the table.
 */
fun getAppThemeStyle(activity: Activity): Int {
    val color = activity.basePrefs.primaryColor

    if (activity.basePrefs.isYouTheme) {
        val currentNightMode = activity.resources.configuration.uiMode
        // 0x20 is the night-mode "yes" flag within Configuration.uiMode, so a dark system setting
        // picks the System style and anything else picks System_Light.
        return if ((currentNightMode and 0x20) != 0) {
            R.style.AppTheme_Base_System
        } else {
            R.style.AppTheme_Base_System_Light
        }
    }

    if (isBlackAndWhiteTheme(activity)) {
        // The style variant depends on the value c_2.o returns for the stored primary color.
        return if (com.bumptech.glide.c_2.o(activity.basePrefs.primaryColor) == 0xFF333333.toInt()) {
            R.style.AppTheme_BlackAndWhite_DarkTextColor
        } else {
            R.style.AppTheme_BlackAndWhite
        }
    }

    if (isWhiteTheme(activity)) {
        // Here the variant is chosen by comparing the same c_2.o result with -1.
        return if (com.bumptech.glide.c_2.o(activity.basePrefs.primaryColor) == -1) {
            R.style.AppTheme_White_LightTextColor
        } else {
            R.style.AppTheme_White
        }
    }

    // Exact integer match on the stored primary color. Any value not listed, including custom
    // picks, gets AppTheme_Orange_700. A primary of -16777216 only reaches Grey_900, and -1 only
    // reaches Grey_100, when the text or background colors prevent the black-and-white or white
    // test above from matching.
    return when (color) {
        -16777216 -> R.style.AppTheme_Grey_900
        -16757440 -> R.style.AppTheme_Teal_900
        -16752540 -> R.style.AppTheme_Cyan_900
        -16750244 -> R.style.AppTheme_Teal_800
        -16746133 -> R.style.AppTheme_Teal_700
        -16743537 -> R.style.AppTheme_Cyan_800
        -16742021 -> R.style.AppTheme_Teal_600
        -16738680 -> R.style.AppTheme_Teal_500
        -16738393 -> R.style.AppTheme_Cyan_700
        -16732991 -> R.style.AppTheme_Cyan_600
        -16728876 -> R.style.AppTheme_Cyan_500
        -16689253 -> R.style.AppTheme_Light_Blue_900
        -16615491 -> R.style.AppTheme_Light_Blue_800
        -16611119 -> R.style.AppTheme_Light_Blue_700
        -16540699 -> R.style.AppTheme_Light_Blue_600
        -16537100 -> R.style.AppTheme_Light_Blue_500
        -15906911 -> R.style.AppTheme_Blue_900
        -15374912 -> R.style.AppTheme_Blue_800
        -15108398 -> R.style.AppTheme_Blue_700
        -15064194 -> R.style.AppTheme_Indigo_900
        -14983648 -> R.style.AppTheme_Green_900
        -14776091 -> R.style.AppTheme_Blue_600
        -14575885 -> R.style.AppTheme_Blue_500
        -14273992 -> R.style.AppTheme_Blue_Grey_900
        -14244198 -> R.style.AppTheme_Teal_400
        -14235942 -> R.style.AppTheme_Cyan_400
        -14142061 -> R.style.AppTheme_Indigo_800
        -14043396 -> R.style.AppTheme_Light_Blue_400
        -13730510 -> R.style.AppTheme_Green_800
        -13615201 -> R.style.AppTheme_Indigo_700
        -13558894 -> R.style.AppTheme_Deep_Purple_900
        -13407970 -> R.style.AppTheme_Light_Green_900
        -13154481 -> R.style.AppTheme_Blue_Grey_800
        -13070788 -> R.style.AppTheme_Green_700
        -13022805 -> R.style.AppTheme_Indigo_600
        -12703965 -> R.style.AppTheme_Brown_900
        -12627531 -> R.style.AppTheme_Indigo_500
        -12434878 -> R.style.AppTheme_Grey_800
        -12409355 -> R.style.AppTheme_Blue_400
        -12345273 -> R.style.AppTheme_Green_600
        -12245088 -> R.style.AppTheme_Deep_Purple_800
        -12232092 -> R.style.AppTheme_Blue_Grey_700
        -11922292 -> R.style.AppTheme_Purple_900
        -11751600 -> R.style.AppTheme_Green_500
        -11684180 -> R.style.AppTheme_Teal_300
        -11677471 -> R.style.AppTheme_Cyan_300
        -11652050 -> R.style.AppTheme_Brown_800
        -11549705 -> R.style.AppTheme_Light_Blue_300
        -11457112 -> R.style.AppTheme_Deep_Purple_700
        -11243910 -> R.style.AppTheme_Blue_Grey_600
        -11171025 -> R.style.AppTheme_Light_Green_800
        -10720320 -> R.style.AppTheme_Indigo_400
        -10665929 -> R.style.AppTheme_Brown_700
        -10603087 -> R.style.AppTheme_Deep_Purple_600
        -10453621 -> R.style.AppTheme_Blue_Grey_500
        -10395295 -> R.style.AppTheme_Grey_700
        -10177034 -> R.style.AppTheme_Blue_300
        -10044566 -> R.style.AppTheme_Green_400
        -10011977 -> R.style.AppTheme_Deep_Purple_500
        -9920712 -> R.style.AppTheme_Light_Green_700
        -9823334 -> R.style.AppTheme_Purple_800
        -9614271 -> R.style.AppTheme_Brown_600
        -9079435 -> R.style.AppTheme_Grey_600
        -8875876 -> R.style.AppTheme_Blue_Grey_400
        -8825528 -> R.style.AppTheme_Brown_500
        -8812853 -> R.style.AppTheme_Indigo_300
        -8708190 -> R.style.AppTheme_Purple_700
        -8604862 -> R.style.AppTheme_Light_Green_600
        -8497214 -> R.style.AppTheme_Deep_Purple_400
        -8336444 -> R.style.AppTheme_Teal_200
        -8331542 -> R.style.AppTheme_Cyan_200
        -8271996 -> R.style.AppTheme_Green_300
        -8268550 -> R.style.AppTheme_Light_Blue_200
        -8227049 -> R.style.AppTheme_Lime_900
        -7860657 -> R.style.AppTheme_Pink_900
        -7617718 -> R.style.AppTheme_Light_Green_500
        -7508381 -> R.style.AppTheme_Brown_400
        -7461718 -> R.style.AppTheme_Purple_600
        -7297874 -> R.style.AppTheme_Blue_Grey_300
        -7288071 -> R.style.AppTheme_Blue_200
        -6982195 -> R.style.AppTheme_Deep_Purple_300
        -6543440 -> R.style.AppTheme_Purple_500
        -6501275 -> R.style.AppTheme_Light_Green_400
        -6382300 -> R.style.AppTheme_Lime_800
        -6381922 -> R.style.AppTheme_Grey_500
        -6313766 -> R.style.AppTheme_Indigo_200
        -6190977 -> R.style.AppTheme_Brown_300
        -5983189 -> R.style.AppTheme_Lime_700
        -5908825 -> R.style.AppTheme_Green_200
        -5552196 -> R.style.AppTheme_Purple_400
        -5434281 -> R.style.AppTheme_Pink_800
        -5319295 -> R.style.AppTheme_Light_Green_300
        -5194811 -> R.style.AppTheme_Blue_Grey_200
        -5054501 -> R.style.AppTheme_Teal_100
        -5051406 -> R.style.AppTheme_Cyan_100
        -5005861 -> R.style.AppTheme_Deep_Purple_200
        -4987396 -> R.style.AppTheme_Light_Blue_100
        -4776932 -> R.style.AppTheme_Red_900
        -4560696 -> R.style.AppTheme_Purple_300
        -4464901 -> R.style.AppTheme_Blue_100
        -4412764 -> R.style.AppTheme_Brown_200
        -4342339 -> R.style.AppTheme_Grey_400
        -4246004 -> R.style.AppTheme_Deep_Orange_900
        -4142541 -> R.style.AppTheme_Lime_600
        -4056997 -> R.style.AppTheme_Pink_700
        -3814679 -> R.style.AppTheme_Indigo_100
        -3808859 -> R.style.AppTheme_Light_Green_200
        -3790808 -> R.style.AppTheme_Red_800
        -3610935 -> R.style.AppTheme_Green_100
        -3285959 -> R.style.AppTheme_Lime_500
        -3238952 -> R.style.AppTheme_Purple_200
        -3155748 -> R.style.AppTheme_Blue_Grey_100
        -3029783 -> R.style.AppTheme_Deep_Purple_100
        -2937041 -> R.style.AppTheme_Red_700
        -2825897 -> R.style.AppTheme_Lime_400
        -2634552 -> R.style.AppTheme_Brown_100
        -2614432 -> R.style.AppTheme_Pink_600
        -2604267 -> R.style.AppTheme_Deep_Orange_800
        -2300043 -> R.style.AppTheme_Lime_300
        -2298424 -> R.style.AppTheme_Light_Green_100
        -2039584 -> R.style.AppTheme_Grey_300
        -1982745 -> R.style.AppTheme_Purple_100
        -1754827 -> R.style.AppTheme_Red_600
        -1739917 -> R.style.AppTheme_Red_300
        -1684967 -> R.style.AppTheme_Deep_Orange_700
        -1683200 -> R.style.AppTheme_Orange_900
        -1642852 -> R.style.AppTheme_Lime_200
        -1499549 -> R.style.AppTheme_Pink_500
        -1294214 -> R.style.AppTheme_Pink_400
        -1118482 -> R.style.AppTheme_Grey_200
        -1092784 -> R.style.AppTheme_Red_400
        -1086464 -> R.style.AppTheme_Orange_800
        -1074534 -> R.style.AppTheme_Red_200
        -1023342 -> R.style.AppTheme_Pink_300
        -985917 -> R.style.AppTheme_Lime_100
        -769226 -> R.style.AppTheme_Red_500
        -765666 -> R.style.AppTheme_Deep_Orange_600
        -749647 -> R.style.AppTheme_Pink_200
        -688361 -> R.style.AppTheme_Yellow_900
        -476208 -> R.style.AppTheme_Pink_100
        -415707 -> R.style.AppTheme_Yellow_800
        -291840 -> R.style.AppTheme_Orange_600
        -278483 -> R.style.AppTheme_Yellow_700
        -141259 -> R.style.AppTheme_Yellow_600
        -43230 -> R.style.AppTheme_Deep_Orange_500
        -37120 -> R.style.AppTheme_Amber_900
        -36797 -> R.style.AppTheme_Deep_Orange_400
        -30107 -> R.style.AppTheme_Deep_Orange_300
        -28928 -> R.style.AppTheme_Amber_800
        -26624 -> R.style.AppTheme_Orange_500
        -24576 -> R.style.AppTheme_Amber_700
        -22746 -> R.style.AppTheme_Orange_400
        -21615 -> R.style.AppTheme_Deep_Orange_200
        -19712 -> R.style.AppTheme_Amber_600
        -18611 -> R.style.AppTheme_Orange_300
        -16121 -> R.style.AppTheme_Amber_500
        -13784 -> R.style.AppTheme_Amber_400
        -13184 -> R.style.AppTheme_Orange_200
        -13124 -> R.style.AppTheme_Deep_Orange_100
        -12846 -> R.style.AppTheme_Red_100
        -10929 -> R.style.AppTheme_Amber_300
        -8062 -> R.style.AppTheme_Amber_200
        -8014 -> R.style.AppTheme_Orange_100
        -5317 -> R.style.AppTheme_Yellow_500
        -4941 -> R.style.AppTheme_Amber_100
        -4520 -> R.style.AppTheme_Yellow_400
        -3722 -> R.style.AppTheme_Yellow_300
        -2672 -> R.style.AppTheme_Yellow_200
        -1596 -> R.style.AppTheme_Yellow_100
        -1 -> R.style.AppTheme_Grey_100
        else -> R.style.AppTheme_Orange_700
    }
}

/**
 * All the settings helpers below, and isAlreadyAgreed, share the settings_toolkit_av file. apply()
 * writes to disk asynchronously, but the new value is visible to reads in this process right away.
 */
fun putSettingLong(context: Context, key: String, setting: Long){
    context.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE)
        .edit().putLong(key, setting).apply()
}

fun putSettingBoolean(context: Context, key: String, setting: Boolean){
    context.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE)
        .edit().putBoolean(key, setting).apply()
}

/**
 * A missing key returns 0, which cannot be told apart from a stored 0.
 */
fun getSettingLong(context: Context, key: String) : Long {
    val prefForApp = context.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE)
    return prefForApp.getLong(key, 0)
}

/**
 * Behaves exactly like getSettingLong: same file, same key lookup, same default of 0.
 */
fun readSettingLong(context: Context, key: String) : Long {
    val prefForApp = context.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE)
    return prefForApp.getLong(key, 0)
}

/**
 * The caller's default is returned only when the key is missing.
 */
fun Context.getSettingBoolean(key: String, default: Boolean) : Boolean {
    val prefForApp = getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE)
    return prefForApp.getBoolean(key, default)
}

/**
 * Gson serializes the list against a raw ArrayList type. When loadList reads it back against a
 * wildcard type, numbers return as Double and objects as maps, not as their original classes.
 */
fun writeList(context: Context, key: String, list: ArrayList<*>){
    val prefsEditor: SharedPreferences.Editor =
        context.getSharedPreferences("settings_toolkit_av", Context.MODE_MULTI_PROCESS).edit()
    val gson = Gson()
    val type = object : TypeToken<ArrayList<*>>() {}.type
    val json: String = gson.toJson(list, type)
    prefsEditor.putString(key, json).apply()
}

/**
 * A missing key gives an empty list. A stored string that is not valid JSON makes Gson throw
 * instead.
 */
fun Context.loadList(key: String): List<*> {
    val sharedPrefs = getSharedPreferences("settings_toolkit_av", Context.MODE_MULTI_PROCESS)
    val gson = Gson()
    val json: String? = sharedPrefs.getString(key, null)
    val type = object : TypeToken<List<*>>() {}.type
    return if (json != null) {
        gson.fromJson(json, type)
    } else {
        emptyList<Any>()
    }
}

/**
 * The package lookup throws when the package is absent; in that case the callback runs at once on
 * the caller's thread with null. Otherwise the cursor is loaded inside ensureBackgroundThread, and
 * the callback receives it on that thread and is responsible for closing it.
 */
fun checkThankYouApp(context: Context, onResume: (Cursor?) -> Unit) {
    var hasAppInstalled = false
    try {
        context.packageManager
            .getPackageInfo("com.simplemobiletools.thankyou", 0)
        hasAppInstalled = true
    } catch (e: java.lang.Exception) {

    }

    if (!hasAppInstalled) {
        onResume(null)
    } else {
        val uri = CONTENT_URI
        val cursorLoader: CursorLoader = CursorLoader(context, uri, null, null, null, null)
        ensureBackgroundThread {
            onResume(cursorLoader.loadInBackground())
        }
    }
}

/**
 * Reads ALREADY_AGREED_1 from the shared settings file, and is false until something stores true.
 */
fun isAlreadyAgreed(context: Context) = context.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE).getBoolean("ALREADY_AGREED_1", false)

/**
 * Kotlin's lazy without a mode uses SYNCHRONIZED, so the initializer runs at most once even across
 * threads.
 */
fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

/**
 * Builds the message for an out-of-range position from the templates passed to c_2.A. A negative
 * index is reported first, even when size is also negative. A negative size throws
 * IllegalArgumentException only when the index is not negative.
 */
fun badPositionIndex(index: Int, size: Int, description: String): String {
    if (index < 0) {
        return com.bumptech.glide.c_2.A("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return com.bumptech.glide.c_2.A("%s (%s) must not be greater than size (%s)", description, index, size)
}

/**
 * Valid only when 0 <= start <= end <= size. The message is chosen in order: a bad start, then a
 * bad end, then end before start. For start 4, end 2, size 10, both bounds are in range, so the
 * third message is used.
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start < 0 || start > size) {
                badPositionIndex(start, size, "start index")
            } else if (end < 0 || end > size) {
                badPositionIndex(end, size, "end index")
            } else {
                com.bumptech.glide.c_2.A("end index (%s) must not be less than start index (%s)", end, start)
            }
        )
    }
}

/**
 * A position may equal size, one past the last element, so index 3 passes for size 3, whereas
 * checkElementIndex rejects it.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
    }
}

/**
 * Valid elements are 0 to size - 1, so size 0 rejects every index. As in badPositionIndex, a
 * negative size raises IllegalArgumentException only for a non-negative index.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message = if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        com.bumptech.glide.c_2.A("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        com.bumptech.glide.c_2.A("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

fun checkArgument(expression: Boolean, message: String?) {
    if (!expression) {
        throw IllegalArgumentException(message)
    }
}

/**
 * The message is built with c_2.A only when the check fails, so a passing check does no
 * formatting.
 */
fun checkArgumentFormatted(expression: Boolean, template: String?, value: Long) {
    if (!expression) {
        throw IllegalArgumentException(com.bumptech.glide.c_2.A(template, value))
    }
}

fun checkState(expression: Boolean, message: String?) {
    if (!expression) {
        throw IllegalStateException(message)
    }
}

/**
 * The message is formatted only on failure. If the template needs more arguments than are given,
 * String.format throws a format exception instead of the IllegalStateException.
 */
fun checkStateFormatted(expression: Boolean, template: String, vararg args: Any?) {
    if (!expression) {
        throw IllegalStateException(String.format(template, *args))
    }
}

/**
 * Throws NullPointerException, not IllegalArgumentException, with the caller's message.
 */
fun checkNotNull(reference: Any?, message: String?) {
    if (reference == null) {
        throw NullPointerException(message)
    }
}

// hash table sized to a power of two; the smallest array type that can hold the indices is used
fun createTable(buckets: Int): Any {
    // Bucket counts must be a power of two from 2 to 2^30. The highestOneBit test rejects anything
    // else, such as 6, whose highest bit is 4.
    if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
        throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $buckets")
    }
    // The cutoffs match the unsigned reads in tableGet: a byte holds 0 to 255 and a short 0 to
    // 65535, so 512 buckets get a ShortArray.
    if (buckets <= 256) {
        return ByteArray(buckets)
    }
    if (buckets <= 65536) {
        return ShortArray(buckets)
    }
    return IntArray(buckets)
}

/**
 * Masking undoes sign extension: a byte stored for 200 reads back as -56, and -56 and 0xff gives
 * 200. A result of 0 means an empty slot, as removeEntry treats it.
 */
fun tableGet(index: Int, table: Any): Int {
    if (table is ByteArray) {
        return table[index].toInt() and 0xff
    }
    if (table is ShortArray) {
        return table[index].toInt() and 0xffff
    }
    return (table as IntArray)[index]
}

/**
 * Narrowing keeps only the low bits, so callers must keep entry within the range the array type
 * can return through tableGet.
 */
fun tableSet(index: Int, entry: Int, table: Any) {
    if (table is ByteArray) {
        table[index] = entry.toByte()
    } else if (table is ShortArray) {
        table[index] = entry.toShort()
    } else {
        (table as IntArray)[index] = entry
    }
}

// unlinks the matching entry from its bucket chain and returns its index, or -1 if absent
fun removeEntry(key: Any?, value: Any?, mask: Int, table: Any, entries: IntArray, keys: Array<Any?>, values: Array<Any?>?): Int {
    // Each entry packs the hash bits above the mask together with a link in the bits inside the
    // mask. The link is an entry index plus one, so 0 ends a chain. For mask 7 and hash 0x2B, the
    // bucket is 3 and the stored prefix is 0x28.
    val hash = w5.c_2.M(key)
    val tableIndex = hash and mask
    var next = tableGet(tableIndex, table)
    if (next == 0) {
        return -1
    }
    val hashPrefix = hash and mask.inv()
    var lastEntryIndex = -1
    while (true) {
        val entryIndex = next - 1
        val entry = entries[entryIndex]
        // A match needs the same hash prefix and an equal key, and, when values is given, an equal
        // value as well; with values null, only the key is compared.
        if ((entry and mask.inv()) == hashPrefix && key == keys[entryIndex]
            && (values == null || value == values[entryIndex])) {
            val newNext = entry and mask
            // Removing the chain head rewrites the bucket slot. Removing a later entry rewrites
            // only the link bits of its predecessor and keeps that entry's hash prefix. The
            // removed entry's own slots in entries, keys and values are not cleared here.
            if (lastEntryIndex == -1) {
                tableSet(tableIndex, newNext, table)
            } else {
                entries[lastEntryIndex] = (newNext and mask) or (entries[lastEntryIndex] and mask.inv())
            }
            return entryIndex
        }
        next = entry and mask
        if (next == 0) {
            return -1
        }
        lastEntryIndex = entryIndex
    }
}

/**
 * A SortedSet whose comparator is null is compared as if it used e2.z1_2.b. An e2.q2_2 supplies
 * field f after a cast to e2.i1_2. Any other iterable returns false at once. The final test uses
 * equals, not identity.
 */
fun hasSameComparator(comparator: Comparator<*>, elements: Iterable<*>): Boolean {
    val otherComparator: Comparator<*>? = if (elements is SortedSet<*>) {
        elements.comparator() ?: e2.z1_2.b
    } else if (elements is e2.q2_2) {
        (elements as e2.i1_2).f
    } else {
        return false
    }
    return comparator == otherComparator
}

/**
 * Folds the high 32 bits into the low 32 with xor, so 4294967297 (high 1, low 1) hashes to 0.
 */
fun longHashCode(value: Long): Int = (value xor (value ushr 32)).toInt()

/**
 * Styles 0 to 3 match the java.text.DateFormat FULL, LONG, MEDIUM and SHORT constants, and time
 * styles 0 and 1 share a pattern. For (2, 3) the pattern is "MMM d, yyyy h:mm a", always in
 * Locale.US.
 */
fun getUsDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
    val datePattern = when (dateStyle) {
        0 -> "EEEE, MMMM d, yyyy"
        1 -> "MMMM d, yyyy"
        2 -> "MMM d, yyyy"
        3 -> "M/d/yy"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
    }
    val timePattern = when (timeStyle) {
        0, 1 -> "h:mm:ss a z"
        2 -> "h:mm:ss a"
        3 -> "h:mm a"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
    }
    return SimpleDateFormat("$datePattern $timePattern", Locale.US)
}

fun toHexString(bytes: ByteArray): String {
    // Signum 1 makes the value non-negative. The width of two digits per byte, padded with zeros,
    // keeps leading zero bytes, so [0x00, 0x0A] gives "000A".
    return String.format("%0" + (bytes.size shl 1) + "X", BigInteger(1, bytes))
}

fun <T> readNullable(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
    // Expects an int marker before the object: nonzero means the creator reads the object that
    // follows, and zero yields null without reading anything more.
    return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
}

/**
 * Blank first and last lines are dropped. A line whose first non-whitespace character is "|" keeps
 * only the text after that bar; other lines stay as they are. "  |a" becomes "a". Inside package
 * app.prompt, this declaration is chosen over the kotlin.text function of the same name.
 */
fun String.stripMargin(): String {
    val marginPrefix = "|"
    if (marginPrefix.isBlank()) throw IllegalArgumentException("marginPrefix must be non-blank string.")

    val lines = this.lines()
    val lastIndex = lines.lastIndex
    return lines.mapIndexedNotNull { index, line ->
        if ((index == 0 || index == lastIndex) && line.isBlank()) {
            null
        } else {
            val firstNonWhitespaceIndex = line.indexOfFirst { char -> !char.isWhitespace() }
            val stripped = if (firstNonWhitespaceIndex != -1 && line.startsWith(marginPrefix, firstNonWhitespaceIndex, false)) {
                line.substring(firstNonWhitespaceIndex + marginPrefix.length)
            } else {
                null
            }
            stripped ?: line
        }
    }.joinTo(StringBuilder(length), "\n").toString()
}

/**
 * The indent removed is the smallest leading-whitespace count among non-blank lines, and drop cuts
 * shorter blank lines only as far as they reach. "  a\n    b" becomes "a\n  b". Like stripMargin,
 * it takes precedence over the kotlin.text version inside this package.
 */
fun String.trimIndent(): String {
    val lines = this.lines()
    val minIndentSize = lines.filter { !it.isBlank() }.map {
        it.indexOfFirst(predicate = { char -> !char.isWhitespace() }).let { index -> if (index == -1) it.length else index }
    }.minOrNull() ?: 0

    val lastIndex = lines.lastIndex
    return lines.mapIndexedNotNull { index, line ->
        if ((index == 0 || index == lastIndex) && line.isBlank()) null else line.drop(minIndentSize)
    }.joinTo(StringBuilder(length), "\n").toString()
}

fun isOtherStoragePath(context: Context, path: String): Boolean {
    val prefs = getAppPrefs(context)
    // When the key was never stored, the default is computed by getInternalStoragePath; once
    // stored, the saved string is used.
    val internalStoragePath = prefs.prefs.getString(
        "internal_storage_path",
        if (prefs.prefs.contains("internal_storage_path")) "" else getInternalStoragePath(prefs.context)
    )!!
    // A path counts as other storage only if it is outside the internal path and is neither a USB
    // nor an SD-card location.
    return !path.startsWith(internalStoragePath, false) && !context.isUsbStorageUri(path) && !context.isSdCardUri(path)
}

fun <K, V> singletonMapOf(pair: Pair<K, V>): Map<K, V> {
    // Collections.singletonMap returns an immutable one-entry map.
    return Collections.singletonMap(pair.first, pair.second)
}

fun <K, V> toSingletonMap(map: Map<out K, V>): Map<K, V> {
    // Takes only the first entry the iterator yields. An empty map throws NoSuchElementException,
    // and any further entries are dropped.
    val entry = map.entries.iterator().next()
    return Collections.singletonMap(entry.key, entry.value)
}

/**
 * Sizes a hash map so that expectedSize entries fit under a 0.75 load factor: 10 gives 14 (10 /
 * 0.75 + 1 = 14.33), values below 3 just add 1, negatives pass through unchanged, and 2^30 or more
 * gives Int.MAX_VALUE.
 */
fun mapCapacity(expectedSize: Int): Int {
    return when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < 1073741824 -> (expectedSize / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}

fun <T> appendElement(builder: StringBuilder, element: T, transform: ((T) -> CharSequence)?) {
    // A transform, when given, always wins. Null and CharSequence values go through the
    // CharSequence overload, so null appends "null". A Char is appended as a character, not as its
    // numeric code.
    when {
        transform != null -> builder.append(transform(element))
        element == null || element is CharSequence -> builder.append(element as CharSequence?)
        element is Char -> builder.append(element)
        else -> builder.append(element.toString())
    }
}

fun randomRangeErrorMessage(from: Number, until: Number): String {
    return "Random range is empty: [$from, $until)."
}

/**
 * The inclusive range is turned into nextInt's exclusive upper bound: 1..6 calls nextInt(1, 7).
 * When last is Int.MAX_VALUE, last + 1 would overflow, so the range is shifted down by one and the
 * result shifted back up. The full Int range falls to plain nextInt().
 */
fun nextIntInRange(random: Random, range: IntRange): Int {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    return when {
        range.last < Int.MAX_VALUE -> random.nextInt(range.first, range.last + 1)
        range.first > Int.MIN_VALUE -> random.nextInt(range.first - 1, range.last) + 1
        else -> random.nextInt()
    }
}

/**
 * Same overflow handling as nextIntInRange, but with Long bounds and nextLong.
 */
fun nextLongInRange(random: Random, range: LongRange): Long {
    val first = range.first
    val last = range.last
    if (first > last) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    return when {
        last < Long.MAX_VALUE -> random.nextLong(first, last + 1L)
        first > Long.MIN_VALUE -> random.nextLong(first - 1L, last) + 1L
        else -> random.nextLong()
    }
}

/**
 * For Int, this gives the primitive int class, while getJavaObjectType gives java.lang.Integer.
 */
fun <T : Any> getJavaClass(kClass: KClass<T>): Class<T> = kClass.java

fun <T : Any> getJavaObjectType(kClass: KClass<T>): Class<T> = kClass.javaObjectType

/**
 * Hands the array to w9.b through a private helper.
 */
fun <E : Enum<E>> enumEntriesOf(entries: Array<E>) = w5EnumEntries(entries)

private fun <E : Enum<E>> w5EnumEntries(entries: Array<E>) = w9.b(entries)

/**
 * A missing property, or one whose read is blocked by a SecurityException, gives the default,
 * which is itself never range-checked. A value that is set but not a number, such as "abc", or
 * that lies outside minValue..maxValue, throws IllegalStateException.
 */
fun systemProp(defaultValue: Long, minValue: Long, maxValue: Long, propertyName: String): Long {
    var value = defaultValue
    var property: String? = null
    try {
        property = System.getProperty(propertyName)
    } catch (e: SecurityException) {
    }
    if (property != null) {
        val parsed = property.toLongOrNull()
            ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$property'")
        value = parsed
        if (value !in minValue..maxValue) {
            throw IllegalStateException("System property '$propertyName' should be in range $minValue..$maxValue, but is '$value'")
        }
    }
    return value
}

fun systemPropInt(propertyName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int {
    // The range check runs on Long, so with Int bounds the value always fits when it is converted
    // back.
    return systemProp(defaultValue.toLong(), minValue.toLong(), maxValue.toLong(), propertyName).toInt()
}

/**
 * Looks up the subtype by serial class name in the decoder's module. A name that is not
 * registered, including null, ends in throwSubtypeNotRegistered.
 */
fun <T : Any> findPolymorphicDeserializer(
    serializer: AbstractPolymorphicSerializer<T>,
    decoder: CompositeDecoder,
    className: String?
): DeserializationStrategy<T> {
    val baseClass = serializer.baseClass
    return decoder.serializersModule.getPolymorphic(baseClass, className)
        ?: throwSubtypeNotRegistered(className, baseClass)
}

/**
 * Here the lookup uses the runtime class of value, not a name.
 */
fun <T : Any> findPolymorphicSerializer(
    serializer: AbstractPolymorphicSerializer<T>,
    encoder: Encoder,
    value: T
): SerializationStrategy<T> {
    val baseClass = serializer.baseClass
    return encoder.serializersModule.getPolymorphic(baseClass, value)
        ?: throwSubtypeNotRegistered(value::class, baseClass)
}

/**
 * Wraps primitiveSerializer with xa.j0_2 and builds the descriptor with xa.i0_2 under the given
 * name.
 */
fun inlinePrimitiveDescriptor(name: String, primitiveSerializer: KSerializer<*>) =
    xa.i0_2(name, xa.j0_2(primitiveSerializer))

/**
 * The array is spread into the vararg type-parameter slots of the library builder.
 */
fun classDescriptor(
    serialName: String,
    typeParameters: Array<SerialDescriptor>,
    builderAction: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptor = buildClassSerialDescriptor(serialName, *typeParameters, builderAction = builderAction)

fun serialDescriptor(
    serialName: String,
    kind: SerialKind,
    typeParameters: Array<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder)

/**
 * first() throws NoSuchElementException when the flow completes without emitting.
 */
suspend fun <T> Flow<T>.firstValue(): T = first()

fun <T> Flow<T>.flowOnContext(context: CoroutineContext): Flow<T> = flowOn(context)

/**
 * The defaults for capacity and overflow are passed straight to FusibleFlow.fuse.
 */
fun <T> fuseFlow(
    flow: FusibleFlow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Flow<T> = flow.fuse(context, capacity, onBufferOverflow)

/**
 * The block produces into a channel built by oa.c_2 with an empty context, capacity -2 and
 * suspend-on-overflow.
 */
fun <T> channelFlowOf(block: suspend ProducerScope<T>.() -> Unit) =
    oa.c_2(block, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)

/**
 * Runs the flow to completion and discards every value, so only its side effects remain.
 */
suspend fun Flow<*>.collectAll() = collect()

/**
 * Drops only consecutive repeats, compared with equals; a value that comes back later is emitted
 * again.
 */
fun <T> Flow<T>.distinctValues(): Flow<T> = distinctUntilChanged()

// returns the upstream failure, or rethrows when the failure came from downstream or from cancellation
suspend fun <T> Flow<T>.catchUpstream(collector: FlowCollector<T>): Throwable? {
    // Records the exception thrown by the downstream emit, so the outer catch can tell it apart
    // from an upstream failure.
    var fromDownstream: Throwable? = null
    try {
        collect { value ->
            try {
                collector.emit(value)
            } catch (e: Throwable) {
                fromDownstream = e
                throw e
            }
        }
    } catch (e: Throwable) {
        val downstreamError = fromDownstream
        if (downstreamError != null && downstreamError == e) {
            throw e
        }
        // An exception that matches this coroutine's own cancellation is rethrown unchanged and
        // never reported as an upstream failure.
        val job = coroutineContext[Job]
        if (job != null) {
            val state = (job as kotlinx.coroutines.JobSupport).state
            if ((state is kotlinx.coroutines.CompletedExceptionally || job.isCancelled) && job.getCancellationException() == e) {
                throw e
            }
        }
        if (downstreamError == null) {
            return e
        }
        // When both sides failed, a cancellation from upstream is attached to the downstream
        // error, which is rethrown. Any other upstream error is rethrown with the downstream error
        // attached as suppressed.
        if (e is CancellationException) {
            downstreamError.addSuppressed(e)
            throw downstreamError
        }
        e.addSuppressed(downstreamError)
        throw e
    }
    return null
}

fun foldCopies(originalContext: CoroutineContext, appendContext: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    // Fast path: with no copyable thread-context elements on either side, this is plain context
    // addition, where appendContext overrides any shared keys.
    val hasElementsLeft = originalContext.fold(false) { result, element -> result || element is CopyableThreadContextElement<*> }
    val hasElementsRight = appendContext.fold(false) { result, element -> result || element is CopyableThreadContextElement<*> }
    if (!hasElementsLeft && !hasElementsRight) {
        return originalContext + appendContext
    }
    var leftoverContext = appendContext
    // Each copyable element in the original is merged with the element of the same key from
    // appendContext, if there is one, and that key is then removed from the leftovers. Otherwise
    // the element is copied for a new coroutine or kept as is.
    val folded = originalContext.fold(EmptyCoroutineContext as CoroutineContext) { result, element ->
        if (element !is CopyableThreadContextElement<*>) return@fold result + element
        val newElement = leftoverContext[element.key]
        if (newElement == null) {
            result + if (isNewCoroutine) element.copyForChild() else element
        } else {
            leftoverContext = leftoverContext.minusKey(element.key)
            result + element.mergeForChild(newElement)
        }
    }
    // Copyable elements found only in appendContext are copied for the child. Leftovers are added
    // last, so their non-copyable elements still override the original.
    if (hasElementsRight) {
        leftoverContext = leftoverContext.fold(EmptyCoroutineContext as CoroutineContext) { result, element ->
            if (element is CopyableThreadContextElement<*>) result + element.copyForChild() else result + element
        }
    }
    return folded + leftoverContext
}

fun newContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
    val combined = foldCopies(scope.coroutineContext, context, true)
    val defaultDispatcher = Dispatchers.Default
    // Adds Dispatchers.Default only when no interceptor is present and the combined context is not
    // already Default itself.
    return if (combined !== defaultDispatcher && combined[ContinuationInterceptor] == null) combined + defaultDispatcher else combined
}

fun launchJob(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = scope.launch(context, block = block)

/**
 * kotlinx launch as the compiled launch\$default call passes it from Java: bit 1 of [mask] (or a
 * null [context]) stands for the default empty context; start is always the default.
 */
fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
    scope.launch(if (context == null || mask and 1 != 0) EmptyCoroutineContext else context, block = block)

/**
 * Starts at once in the scope's context and returns a Deferred for the block's result.
 */
fun <T> asyncValue(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> =
    scope.async(block = block)

/**
 * The same as withContext, with the arguments in the other order.
 */
suspend fun <T> runInContext(block: suspend CoroutineScope.() -> T, context: CoroutineContext): T =
    withContext(context, block)

/**
 * Blocks the calling thread until the block completes.
 */
fun <T> runBlockingIn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    runBlocking(context, block)

/**
 * Returns null unless the continuation is a stack frame and the context carries
 * UndispatchedMarker. The walk checks only caller frames, never the starting frame. It stops at a
 * DispatchedCoroutine or at the top of the stack; the first UndispatchedCoroutine found saves
 * oldValue for this context.
 */
fun updateUndispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCoroutine<*>? {
    if (continuation !is CoroutineStackFrame) return null
    if (context[UndispatchedMarker] == null) return null
    var completion: UndispatchedCoroutine<*>? = null
    var frame: CoroutineStackFrame = continuation
    while (frame !is DispatchedCoroutine<*>) {
        frame = frame.callerFrame ?: break
        if (frame is UndispatchedCoroutine<*>) {
            completion = frame
            break
        }
    }
    completion?.saveThreadContext(context, oldValue)
    return completion
}

fun toChartPoints(list: List<Pair<String, Number>>): ArrayList<ChartPoint> {
    val points = ArrayList<ChartPoint>(list.size)
    for (pair in list) {
        val label = pair.first
        // Each value is converted with toFloat, so large Long or Double values can lose precision.
        // The value is passed before the label.
        val value = pair.second.toFloat()
        points.add(ChartPoint(value, label))
    }
    return points
}

fun buildLinePath(points: List<ChartPoint>): Path {
    val path = Path()
    // An empty list throws at first(), and a single point yields a path with only a moveTo.
    path.moveTo(points.first().x, points.first().y)
    for (index in 1 until points.size) {
        path.lineTo(points[index].x, points[index].y)
    }
    return path
}

// smooth curve whose control points follow the neighbouring points, clamped at the ends
fun buildCurvePath(points: List<ChartPoint>): Path {
    val path = Path()
    path.moveTo(points.first().x, points.first().y)
    for (index in 0 until points.size - 1) {
        val startX = points[index].x
        val startY = points[index].y
        val endX = points[index + 1].x
        val endY = points[index + 1].y
        // Control points use a tension of 0.2. For (0,0), (10,0), (20,10), segment 0 clamps
        // previous to point 0, so cp1 = (0,0) + 0.2 × (10,0) = (2,0), and cp2 = (10,0) − 0.2 ×
        // (20,10) = (6,−2).
        val previous = (index - 1).coerceIn(0, points.size - 1)
        val startDx = endX - points[previous].x
        val startDy = endY - points[previous].y
        val following = (index + 2).coerceIn(0, points.size - 1)
        val endDx = points[following].x - startX
        val endDy = points[following].y - startY
        path.cubicTo(
            startX + startDx * 0.2f, startY + startDy * 0.2f,
            endX - endDx * 0.2f, endY - endDy * 0.2f,
            endX, endY
        )
    }
    return path
}

fun ChartBounds.contains(x: Float, y: Float): Boolean {
    // The bounds are half-open, so a point on right or bottom is outside. Bounds with zero or
    // negative width or height contain nothing.
    return left < right && top < bottom && x >= left && x < right && y >= top && y < bottom
}

fun parseVastStream(stream: InputStream?): h1.s_2? {
    if (stream == null) {
        throw Exception()
    }
    val parser: XmlPullParser = Xml.newPullParser()
    // Namespace processing is turned off, so tag names are matched as written, prefix included. A
    // null encoding lets the parser detect it from the stream.
    parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false)
    parser.setInput(stream, null)
    var next = parser.next()
    if (next == XmlPullParser.END_DOCUMENT) {
        throw Exception()
    }
    // Scans events only until the first END_TAG, so a VAST element that opens after any closing
    // tag is never reached and the result is null. The first VAST start tag found is handed to
    // h1.s_2 with the parser positioned on it.
    while (next != XmlPullParser.END_TAG && next != XmlPullParser.END_DOCUMENT) {
        if (parser.eventType == XmlPullParser.START_TAG && h1.t_2.d(parser.name, "VAST")) {
            return h1.s_2(parser)
        }
        next = parser.next()
    }
    return null
}

fun parseVastXml(xml: String?): h1.s_2? {
    // TextUtils.isEmpty is true for null as well as "", so by the !! below xml is known to be
    // non-null.
    if (TextUtils.isEmpty(xml)) {
        throw Exception()
    }
    var stream: InputStream? = null
    try {
        try {
            stream = ByteArrayInputStream(xml!!.toByteArray(Charset.defaultCharset()))
            return parseVastStream(stream)
        } catch (e: Exception) {
            // The original failure is passed to d1.c_2.a.b under the tag VastXmlParser and then
            // replaced by a plain Exception, so callers do not see the cause.
            d1.c_2.a.b("VastXmlParser", e)
            throw Exception()
        }
    } finally {
        // The finally block closes the stream on every path, and a close failure is only passed to
        // the same logger.
        if (stream != null) {
            try {
                stream.close()
            } catch (e: Exception) {
                d1.c_2.a.b("VastXmlParser", e)
            }
        }
    }
}

fun loadInterestList(service: TlJobService): ArrayList<AppInfo> {
    System.currentTimeMillis()
    // Reads the JSON array stored by saveInterestList, defaulting to an empty array.
    val json = service.getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", 0)
        .getString("interest_list", "[]")
    val list = ArrayList<AppInfo>()
    try {
        // Each object must have md5, apkPath and size. A missing key or malformed JSON throws
        // JSONException, which is caught, so the items parsed before the failure are returned
        // without the sort being applied.
        val array = JSONArray(json)
        for (index in 0 until array.length()) {
            val jsonObject = array.getJSONObject(index)
            val appInfo = AppInfo("", "")
            appInfo.md5 = jsonObject.getString("md5")
            appInfo.apkPath = jsonObject.getString("apkPath")
            appInfo.size = jsonObject.getLong("size")
            list.add(appInfo)
        }
        // Sorted with the comparator built by com.android.volley.toolbox.a_2(10).
        Collections.sort(list, com.android.volley.toolbox.a_2(10))
    } catch (e: JSONException) {
    }
    return list
}

fun saveInterestList(context: Context, list: ArrayList<AppInfo?>) {
    System.currentTimeMillis()
    list.size
    val array = JSONArray()
    for (appInfo in list) {
        try {
            val jsonObject = JSONObject()
            // A null item is logged and saved as an empty object. When read back, loadInterestList
            // fails on its missing md5, which ends loading at that position.
            if (appInfo == null) {
                Log.e("TL", "appInfo is null")
            } else {
                jsonObject.put("md5", appInfo.md5)
                jsonObject.put("apkPath", appInfo.apkPath)
                jsonObject.put("size", appInfo.size)
            }
            array.put(jsonObject)
        } catch (e: JSONException) {
        }
    }
    val editor = context.getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", 0).edit()
    editor.putString("interest_list", array.toString())
    // commit() writes synchronously on the calling thread, unlike the apply() calls used by the
    // settings helpers.
    editor.commit()
    System.currentTimeMillis()
}

fun newRequestQueue(context: Context): q.l_2 {
    // The network wraps com.android.volley.toolbox.i_2, and the cache directory comes from j6.q_2
    // with the application context.
    val network = f.m_2(com.android.volley.toolbox.i_2())
    val appContext = context.applicationContext
    val cacheDirSupplier = j6.q_2(appContext, 3)
    val queue = q.l_2(com.android.volley.toolbox.e_2(cacheDirSupplier), network)
    // stop any running dispatchers before starting fresh ones
    queue.i?.b()
    // Each existing slot in queue.h has g set to true and is interrupted before being replaced.
    for (dispatcher in queue.h) {
        if (dispatcher != null) {
            dispatcher.g = true
            dispatcher.interrupt()
        }
    }
    val cacheDispatcher = q.b(queue.c, queue.d, queue.e, queue.g)
    queue.i = cacheDispatcher
    cacheDispatcher.start()
    // One new q.f_2 is created and started per slot of queue.h, so the length of that array sets
    // how many run.
    for (index in queue.h.indices) {
        val dispatcher = q.f_2(queue.d, queue.f, queue.e, queue.g)
        queue.h[index] = dispatcher
        dispatcher.start()
    }
    return queue
}

fun setSectionDescription(textView: TextView, section: Section) {
    // ABOUT has its own text, and every value not listed gets the Wi-Fi description.
    val textId = when (section) {
        Section.DEVICE_INFO -> R.string.device_info_desc
        Section.SENSORS_CALIBRATION -> R.string.sensors_calibration_desc
        Section.APP_MONITORING -> R.string.app_monitoring_desc
        Section.ANTIVIRUS -> R.string.antivirus_desc
        Section.DEVICE_MEMORY -> R.string.device_memory_desc
        Section.FILE_MANGER -> R.string.file_manager_desc
        Section.BATTERY_INFO -> R.string.battery_info_desc
        Section.ABOUT -> R.string.section_about_desc
        else -> R.string.wifi_info_desc
    }
    textView.setText(textId)
}

fun setSectionIssueDescription(textView: TextView, section: Section) {
    // ABOUT is not listed here, so it gets the Wi-Fi issue text along with any other unlisted
    // value.
    val textId = when (section) {
        Section.DEVICE_INFO -> R.string.device_info_desc_issue
        Section.SENSORS_CALIBRATION -> R.string.sensors_calibration_desc_issue
        Section.APP_MONITORING -> R.string.app_monitoring_desc_issue
        Section.ANTIVIRUS -> R.string.antivirus_desc_issue
        Section.DEVICE_MEMORY -> R.string.device_memory_desc_issue
        Section.FILE_MANGER -> R.string.file_manager_desc_issue
        Section.BATTERY_INFO -> R.string.battery_info_desc_issue
        else -> R.string.wifi_info_desc_issue
    }
    textView.setText(textId)
}

fun setFileCategoryIcon(imageView: ImageView, section: FileCategory) {
    // Every category other than the four listed, documents included, shows the documents icon.
    val iconId = when (section) {
        FileCategory.DOWNLOADS -> R.drawable.ic_file_downloads
        FileCategory.IMAGES -> R.drawable.ic_file_images
        FileCategory.VIDEOS -> R.drawable.ic_file_video
        FileCategory.AUDIO -> R.drawable.ic_file_audio
        else -> R.drawable.ic_file_documents
    }
    imageView.setImageResource(iconId)
}

fun setSectionIcon(imageView: ImageView, section: Section) {
    // Matches on ordinal, so reordering the enum changes the icons. Ordinals 1 and 9 share the
    // device-info icon, and 0, 8 and anything above 9 get the Wi-Fi icon.
    val iconId = when (section.ordinal) {
        1, 9 -> R.drawable.ic_main_device_info
        2 -> R.drawable.ic_main_sensors
        3 -> R.drawable.ic_main_apps
        4 -> R.drawable.ic_main_antivirus
        5 -> R.drawable.ic_main_memory
        6 -> R.drawable.ic_main_file_manager
        7 -> R.drawable.ic_main_battery
        else -> R.drawable.ic_main_wifi
    }
    imageView.setImageResource(iconId)
}

fun setSensorIcon(imageView: ImageView, sensor: SensorType) {
    // Only ordinals 0 to 7 map to icons, with 3 and 4, and 5 and 6, sharing one. Any other ordinal
    // throws NoWhenBranchMatchedException.
    val iconId = when (sensor.ordinal) {
        0 -> R.drawable.ic_success_acceleometr
        1 -> R.drawable.ic_success_gyroscope
        2 -> R.drawable.ic_success_compass
        3, 4 -> R.drawable.ic_success_light
        5, 6 -> R.drawable.ic_success_screen
        7 -> R.drawable.ic_success_step
        else -> throw NoWhenBranchMatchedException()
    }
    imageView.setImageResource(iconId)
}

fun setFileCategoryTitle(textView: TextView, category: FileCategory) {
    // Any category not listed, documents included, shows the documents title.
    val textId = when (category) {
        FileCategory.DOWNLOADS -> R.string.file_manager_downloads
        FileCategory.IMAGES -> R.string.file_manager_images
        FileCategory.VIDEOS -> R.string.file_manager_videos
        FileCategory.AUDIO -> R.string.file_manager_audio
        else -> R.string.file_manager_documents
    }
    textView.setText(textId)
}

fun setSectionTitle(textView: TextView, section: Section) {
    // The resource comes from getSectionTitle in app.util.AppUtils, imported under an alias.
    textView.setText(sectionTitleRes(section))
}

fun setSensorTitle(textView: TextView, sensor: SensorType) {
    // The resource comes from getSensorName in app.util.AppUtils, imported under an alias.
    textView.setText(sensorTitleRes(sensor))
}

fun setVisible(view: View, visible: Boolean) {
    // Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
