/*
 * Collects WhatsApp or WhatsApp Business status files from shared storage through the Storage
 * Access Framework and turns each one into a WhatsAppStatus record. scan resolves an application
 * Context, opens the Android/media tree as a DocumentFile, walks down to the app's Media/.Statuses
 * folder and builds one record per entry. It uses isVideo to flag video entries from their MIME
 * type. The Context is cached in the shared AppContextHolder, so later scans reuse it.
 */
package app.media

import android.content.Context
import android.provider.DocumentsContract
import app.dao.WhatsAppStatus
import app.env.AppContextHolder
import app.whatsapp.FileUtils2
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.util.Locale

class WhatsAppStatusSource : StatusSource {
    /**
     * Only the exact, case-sensitive value "whatsapp" takes the first branch; every other value
     * takes the WhatsApp Business branch. The two branches differ only in the package folder, the
     * app folder and the source tag.
     */
    override suspend fun scan(folder: String): List<WhatsAppStatus> {
        val list = mutableListOf<WhatsAppStatus>()
        if(folder.equals("whatsapp")) {
            var pathUri = "primary:Android/media"
            var rootTreeUri = DocumentsContract.buildTreeDocumentUri(
                "com.android.externalstorage.documents",
                pathUri
            )
            val context: Context
            // When the holder is empty, the current Application is fetched reflectively from
            // ActivityThread and stored in the holder for later calls. Any reflection failure is
            // only printed.
            if (AppContextHolder.appContext == null) {
                try {
                    val activityThreadClass =
                        Class.forName("android.app.ActivityThread")
                    val activityThread =
                        activityThreadClass.getMethod("currentActivityThread").invoke(activityThreadClass)
                    val baseField = activityThread.javaClass.getMethod("getApplication")
                        .invoke(activityThread) as Context
                    AppContextHolder.appContext = baseField
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }
            val tmpContext = AppContextHolder.appContext
            // If no Context could be obtained, the scan throws rather than returning an empty
            // list.
            if (tmpContext == null) {
                throw UninitializedPropertyAccessException("lateinit property appContext has not been initialized")
            } else {
                context = tmpContext
            }
            // Each step descends one level by exact name match. A null root, a root that is not a
            // directory, or any missing folder makes the chain yield null, so the list stays
            // empty.
            DocumentFile.fromTreeUri(context, rootTreeUri)?.takeIf { it.isDirectory }?.listFiles()
                ?.firstOrNull { el -> el.name == "com.whatsapp" }?.listFiles()
                ?.firstOrNull { el -> el.name == "WhatsApp" }?.listFiles()
                ?.firstOrNull { el -> el.name == "Media" }?.listFiles()
                ?.firstOrNull { el -> el.name == ".Statuses" }?.listFiles()
                ?.forEach { file ->
                    if (file.name?.contains(".nomedia") == true) {
                        // This acts as continue: entries whose name contains .nomedia are skipped,
                        // while an entry with a null name is kept.
                        return@forEach
                    }
                    else{
                        // Each record holds the document URI string, the video flag and the source
                        // tag "whatsapp"; the remaining fields are fixed constants.
                        list.add(WhatsAppStatus(
                            0,
                            file.uri.toString(),
                            null,
                            this.isVideo(file.uri.toString()),
                            "whatsapp",
                            0L,
                            false,
                            101
                        ))
                        file.uri.toString();
                        file.name;
                    }
                }
        }else{
            var pathUri = "primary:Android/media"
            var rootTreeUri = DocumentsContract.buildTreeDocumentUri(
                "com.android.externalstorage.documents",
                pathUri
            )
            val context: Context
            if (AppContextHolder.appContext == null) {
                try {
                    val activityThreadClass =
                        Class.forName("android.app.ActivityThread")
                    val activityThread =
                        activityThreadClass.getMethod("currentActivityThread").invoke(activityThreadClass)
                    val baseField = activityThread.javaClass.getMethod("getApplication")
                        .invoke(activityThread) as Context
                    AppContextHolder.appContext = baseField
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }
            val tmpContext = AppContextHolder.appContext
            if (tmpContext == null) {
                throw UninitializedPropertyAccessException("lateinit property appContext has not been initialized")
            } else {
                context = tmpContext
            }
            // This is the same descent as the other branch, through the Business package and app
            // folders.
            DocumentFile.fromTreeUri(context, rootTreeUri)?.takeIf { it.isDirectory }?.listFiles()
                ?.firstOrNull { el -> el.name == "com.whatsapp.w4b" }?.listFiles()
                ?.firstOrNull { el -> el.name == "WhatsApp Business" }?.listFiles()
                ?.firstOrNull { el -> el.name == "Media" }?.listFiles()
                ?.firstOrNull { el -> el.name == ".Statuses" }?.listFiles()
                ?.forEach { file ->
                    if (file.name?.contains(".nomedia") == true) {
                        return@forEach
                    }
                    else{
                        // These records match the other branch except for the source tag
                        // "wa_business".
                        list.add(WhatsAppStatus(
                            0,
                            file.uri.toString(),
                            null,
                            this.isVideo(file.uri.toString()),
                            "wa_business",
                            0L,
                            false,
                            101
                        ))
                        file.uri.toString();
                        file.name;
                    }
                }
        }
        return list
    }
    /**
     * The MIME type comes from a File built on the given string and is lowercased with
     * Locale.ROOT, so any type containing "video" in any case counts as video.
     */
    fun isVideo(path: String): Boolean {
        val mime = FileUtils2.getMimeType(File(path)).lowercase(Locale.ROOT)
        return mime.contains("video")
    }
}
