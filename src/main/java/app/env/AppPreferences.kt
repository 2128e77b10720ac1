/*
 * Reads and writes booleans in one preferences file, with overloads that take their context from
 * AppContextHolder. Every access goes through preferences(), which opens the file from the
 * application context on first use, so later calls reuse it whatever context they pass.
 */
package app.env

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's "valderio" preferences file, opened on first use and kept in sharedPreferences.
 */
object AppPreferences {
  lateinit var sharedPreferences: SharedPreferences

  private fun preferences(context: Context): SharedPreferences {
    // Reading the lateinit sharedPreferences from outside before any call here throws, because
    // nothing else sets it.
    if (!::sharedPreferences.isInitialized) {
      sharedPreferences = context.applicationContext.getSharedPreferences("valderio", Context.MODE_PRIVATE)
    }
    return sharedPreferences
  }

  fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
      preferences(context).getBoolean(key, defaultValue)

  fun setBoolean(context: Context, key: String, value: Boolean) =
      preferences(context).edit().putBoolean(key, value).apply()

  fun getBoolean(key: String, defaultValue: Boolean) =
      getBoolean(AppContextHolder.getContext(), key, defaultValue)

  fun putBoolean(key: String, value: Boolean) = setBoolean(AppContextHolder.getContext(), key, value)
}
