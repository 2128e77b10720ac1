/*
 * Posts the video entries to videos: from getPage(0, 1000) of the database for folder "saved",
 * otherwise from the folder's files.
 */
package app.media.saved

import app.whatsapp.WhatsAppUtils

suspend fun MediaViewModel.fetchVideoFile(folder: String) {
    if (folder == "saved") {
        videos.postValue(mediaStore.getPage(0, 1000).filter { it.video })
    } else {
        videos.postValue(WhatsAppUtils.fetchFiles(folder).filter { it.video })
    }
}
