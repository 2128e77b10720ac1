package repost.share.whatsapp.statussaver.videosave.photosaver

import androidx.annotation.Keep
import ea.b_2

@Keep
data class GlobalConfig(
    @b_2("show_display_ad")
    val showDisplayPageAd: Boolean = true,

    @b_2("show_home_ad")
    val showHomePageAd: Boolean = true,

    @b_2("show_history_ad")
    val showHistoryPageAd: Boolean = true,

    @b_2("show_open_ad")
    val showOpenPageAd: Boolean = true,

    @b_2("version")
    val versionConfig: VersionConfig = VersionConfig()
)
