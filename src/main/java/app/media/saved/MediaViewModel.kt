/*
 * Holds observable lists of statuses for videos, photos and all media, plus a premium flag. Each
 * is filled from background work through postValue, so observers see the results on the main
 * thread. mediaStore is the database that the fetch extensions read for the "saved" folder.
 */
package app.media.saved

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.config.DatabaseProvider
import app.dao.WhatsAppStatus
import app.whatsapp.WhatsAppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaViewModel : ViewModel() {
    val mediaStore = DatabaseProvider.getDatabase()
    val videos = MutableLiveData<List<WhatsAppStatus>>()
    val photos = MutableLiveData<List<WhatsAppStatus>>()
    val mediaFiles = MutableLiveData<List<WhatsAppStatus>>()

    val premium = MutableLiveData<Boolean>()

    fun fetchMediaFile(owner: LifecycleOwner, folder: String) {
        // Runs in the owner's lifecycle scope, so the fetch is cancelled when that owner is
        // destroyed.
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // Only the files that belong to the requested folder
            mediaFiles.postValue(WhatsAppUtils.fetchFiles(folder).filter { folder == it.type })
        }
    }
}
