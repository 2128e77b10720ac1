package repost.share.whatsapp.statussaver.videosave.photosaver

import androidx.annotation.Keep
import serialization.FieldName

/**
 * Missing fields default to empty and 0; 0 takes the normal splash path.
 */
@Keep
data class VersionConfig(
    @FieldName("force_goto_new_app") val forceGotoNewApp: String = "",
    @FieldName("version_code") val versionCode: Int = 0
)
