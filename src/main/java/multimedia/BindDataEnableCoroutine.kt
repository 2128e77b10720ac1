/*
 * Enables the holder's button only when the database holds no entry for the item's uri, and
 * disables it otherwise; the view change runs on the main thread.
 */
package multimedia

import app.config.DatabaseProvider
import app.dao.WhatsAppStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BindDataEnableCoroutine(item: WhatsAppStatus, holder: MediaAdapter.ViewHolder) {
    if (DatabaseProvider.getDatabase().findByUri(item.uri) == null) {
        withContext(Dispatchers.Main) {
            holder.button.isEnabled = true
        }
    } else {
        withContext(Dispatchers.Main) {
            holder.button.isEnabled = false
        }
    }
}
