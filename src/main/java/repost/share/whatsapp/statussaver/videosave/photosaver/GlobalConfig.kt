/*
 * Holds configuration mapped by Gson: on/off ad switches for four pages and a nested
 * VersionConfig.
 */
package repost.share.whatsapp.statussaver.videosave.photosaver

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GlobalConfig(
    @SerializedName("show_display_ad")
    val showDisplayPageAd: Boolean = true,

    @SerializedName("show_home_ad")
    val showHomePageAd: Boolean = true,

    @SerializedName("show_history_ad")
    val showHistoryPageAd: Boolean = true,

    @SerializedName("show_open_ad")
    val showOpenPageAd: Boolean = true,

    @SerializedName("version")
    val versionConfig: VersionConfig = VersionConfig()
)
