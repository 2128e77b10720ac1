package app.whatsapp

import android.net.Uri
import app.env.AppContextHolder
import java.io.File
import java.net.URLConnection

object FileUtils2 {
    fun deleteFiles(fileUris: List<String>?): Boolean {
        var deleted = true
        if (!fileUris.isNullOrEmpty()) {
            for (next in fileUris) {
                try {
                    // Entries without "://" are plain file paths; all others are deleted as
                    // content URIs through the resolver.
                    if (!next.contains("://")) {
                        val file = File(next)
                        if (file.exists()) {
                            file.delete()
                        }
                    } else {
                        AppContextHolder.appContext.contentResolver.delete(Uri.parse(next), null, null)
                    }
                } catch (e: Exception) {
                    // A failure skips only this entry, and the result becomes false
                    deleted = false
                }
            }
        }
        // The result is true for a null or empty list.
        return deleted
    }

    @JvmStatic
    fun uriExists(uri: String?): Boolean {
        if (uri == null) return false
        // A path without a scheme is checked on the file system.
        if (uri.contains("://")) {
            val cursor = AppContextHolder.appContext.contentResolver.query(
                Uri.parse(uri),
                null as Array<String?>?,
                null as String?,
                null as Array<String?>?,
                null as String?
            )
            // A null cursor or an empty result counts as missing.
            val exists = cursor != null && cursor.count > 0
            cursor?.close()
            return exists
        } else return File(uri).exists()
    }

    @JvmStatic
    fun getMimeType(file: File): String {
        // An unknown extension yields "" rather than null.
        return URLConnection.getFileNameMap().getContentTypeFor(file.name) ?: ""
    }
}
