package preferences

import kotlin.reflect.KProperty

/**
 * A value kept under label in a preferences file, "valderio" unless another file is named.
 */
class SharedPrefsDelegate<T>(fileName: String?, label: String, defaultValue: T) :
    PrefsDelegate<T>(fileName ?: "valderio", label, defaultValue) {

    /** Bit 1 of mask leaves the file name at its default. */
    constructor(fileName: String?, label: String, defaultValue: T, mask: Int) :
        this(if (mask and 1 != 0) null else fileName, label, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = preferences.value.edit()
        when (value) {
            is Long -> editor.putLong(label, value)
            is Int -> editor.putInt(label, value)
            is Boolean -> editor.putBoolean(label, value)
            is Float -> editor.putFloat(label, value)
            else -> editor.putString(label, value?.toString())
        }
        editor.apply()
    }
}
