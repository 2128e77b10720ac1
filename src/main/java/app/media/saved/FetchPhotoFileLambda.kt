/*
 * Posts the non-video entries to photos: from getPage(0, 1000) of the database for folder "saved",
 * otherwise from the folder's files.
 */
package app.media.saved

import app.whatsapp.WhatsAppUtils

suspend fun MediaViewModel.fetchPhotoFile(folder: String) {
    if (folder == "saved") {
        photos.postValue(mediaStore.getPage(0, 1000).filter { !it.video })
    } else {
        photos.postValue(WhatsAppUtils.fetchFiles(folder).filter { !it.video })
    }
}
