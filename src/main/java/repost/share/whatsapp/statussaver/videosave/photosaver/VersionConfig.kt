/*
 * Holds the version settings that SplashActivity reads, mapped from the JSON keys named in
 * SerializedName.
 */
package repost.share.whatsapp.statussaver.videosave.photosaver

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VersionConfig(
    @SerializedName("force_goto_new_app") val forceGotoNewApp: String = "",
    @SerializedName("version_code") val versionCode: Int = 0
)
