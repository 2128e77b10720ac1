/*
 * Keeps the app-wide GlobalConfig and refreshes it in the background. init restores the JSON last
 * saved in shared preferences, then downloads the remote JSON. When that parses and differs, it
 * replaces the config and saves the body.
 */
package app.config

import app.dao.StatusModule
import app.env.AppPreferences
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import repost.share.whatsapp.statussaver.videosave.photosaver.GlobalConfig

object ConfigManager {

    /**
     * Callers reading this before init's coroutine finishes get the default GlobalConfig() or the
     * restored copy.
     */
    var config: GlobalConfig = GlobalConfig()

    fun init() {
        GlobalScope.launch(Dispatchers.IO) {
            val request = Request.Builder()
                .url("https://config.example/whatsapp_config.json")
                .build()
            // Start from the last config that was saved, if any
            AppPreferences.sharedPreferences.getString("config", null)?.let {
                config = (StatusModule.instanceLazy.value as Gson).fromJson(it, GlobalConfig::class.java) ?: config
            }
            // Any network or parse failure is swallowed here, so the current config stays in
            // place.
            runCatching {
                val okhttpClient: OkHttpClient = ClientHolder.client.value as OkHttpClient
                val body = okhttpClient.newCall(request).execute().body?.string()
                val config = (StatusModule.instanceLazy.value as Gson).fromJson(body, GlobalConfig::class.java)
                if (config != null) {
                    // Writing only on change avoids rewriting preferences when the remote JSON
                    // matches the held config. The raw body is stored so the next init can restore
                    // it.
                    if (this@ConfigManager.config != config) {
                        this@ConfigManager.config = config
                        AppPreferences.sharedPreferences.edit().putString("config", body).apply()
                    }
                }
            }
        }
    }

}
