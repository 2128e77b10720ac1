/*
 * Picks one status source by Android version and runs its scan off the caller's dispatcher.
 */
package app.whatsapp

import android.os.Build
import app.dao.WhatsAppStatus
import app.media.StatusScanner
import app.media.StatusSource
import app.media.WhatsAppStatusSource
import kotlinx.coroutines.withContext

object WhatsAppUtils {
    /**
     * API 30 (R) and above use WhatsAppStatusSource, and older versions use StatusScanner.
     */
    private val fetcher: StatusSource =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) WhatsAppStatusSource() else StatusScanner()

    suspend fun fetchFiles(w: String):List<WhatsAppStatus> = withContext(ScanDispatcher){
        fetcher.scan(w)
    }

}
