/*
 * Returns the status DAO from the WhatsappDatabase instance, fetched with the application context
 * on each call.
 */
package app.config

import app.dao.StatusDao
import app.env.AppContextHolder
import com.valderio.database.WhatsappDatabase

object DatabaseProvider {
    fun getDatabase(): StatusDao {
        val database = WhatsappDatabase.getInstance(AppContextHolder.appContext)
        return database.whatsAppStatusDao
    }
}
