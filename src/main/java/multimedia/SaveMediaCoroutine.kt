/*
 * Copies one status media item into shared storage and records it as saved. On Android 11 and
 * later it inserts a MediaStore row and streams the source content URI into it. On older versions
 * it copies the file path into a WA_Picture folder, inserts a row pointing at that copy and scans
 * it. Both branches set finalUri only on success. The shared tail then either re-enables the
 * button, or stores the item in the database, disables the button and may start the rating flow
 * through requestReviewFlow.
 */
package multimedia

import android.content.Context
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.MediaStore
import android.view.View
import app.config.DatabaseProvider
import app.dao.WhatsAppStatus
import app.env.AppContextHolder
import app.util.ReviewPrompter
import app.whatsapp.FileUtils2
import com.google.android.play.core.review.ReviewManagerFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaveMediaCoroutine(
    item: WhatsAppStatus,
    holder: MediaAdapter.ViewHolder,
    it: View
) {
    // Fall back to the running Application via reflection when no context has been stored yet
    if (AppContextHolder.appContext == null) {
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val currentMethod = activityThreadClass.getMethod("currentActivityThread")
            val activityThread = currentMethod.invoke(activityThreadClass)

            val getAppMethod = activityThread.javaClass.getMethod("getApplication")
            AppContextHolder.appContext = getAppMethod.invoke(activityThread) as Context
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // If the reflection fallback also failed, the save stops here with an exception, before any
    // file is touched.
    val context = AppContextHolder.appContext
        ?: throw UninitializedPropertyAccessException("lateinit property appContext has not been initialized")
    var finalUri: Uri? = null
    val filePath = item.uri
    // The first branch writes through MediaStore with RELATIVE_PATH and a content URI source; the
    // second reads and writes plain file paths.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {                // Android 11 及以上
        val sourceUri = Uri.parse(filePath)

        val currentTime = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val fileName = "WA_$currentTime"
        val fileType = FileUtils2.getMimeType(File(sourceUri.toString()))
        var out: OutputStream? = null
        var `in`: InputStream? = null

        try {
            val resolver = context.contentResolver

            var collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

            // The MIME type picks the target: a type such as "video/mp4" goes to the Video
            // collection under Movies as .mp4. Every other type, images included, stays in Images
            // under Pictures as .jpg.
            var type = Environment.DIRECTORY_PICTURES
            val displayName: String
            //如果是video类型的话，就是视频文件
            if (fileType.contains("video") || fileType.contains("Video")) {
                collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                displayName = "$fileName.mp4"
                type = Environment.DIRECTORY_MOVIES
            } else {
                displayName = "$fileName.jpg"
            }
            val file = ContentValues()
            file.put(MediaStore.Files.FileColumns.DISPLAY_NAME, displayName)
            // MediaStore stores DATE_ADDED in seconds, so the millisecond clock is divided by
            // 1000.
            file.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            file.put(MediaStore.Files.FileColumns.MIME_TYPE, fileType)
            // This gives a folder such as "Movies/WA_Picture" or "Pictures/WA_Picture" on the
            // primary volume.
            file.put(
                MediaStore.Files.FileColumns.RELATIVE_PATH,
                type + File.separator + "WA_Picture"
            )
            // 移动进公共存储

            finalUri = resolver.insert(collection, file)
            // If insert returns null, the non-null assertion throws, and the catch below treats it
            // like any other failure.
            out = resolver.openOutputStream(finalUri!!)
            `in` = resolver.openInputStream(sourceUri)
            // The non-null assertions turn a null stream from the resolver into an exception, so
            // the catch below handles it the same way.
            FileUtils.copy(`in`!!, out!!)
        } catch (e: Exception) {
            // Any failure here removes the row already inserted and leaves finalUri null, so the
            // item is not marked saved and the button is re-enabled.
            finalUri?.let { context.contentResolver.delete(it, null, null) }
            finalUri = null
            e.printStackTrace()
        } finally {
            try {
                // Both streams are closed on success and on failure. A failed close is only logged
                // and does not reset finalUri.
                out?.close()
                `in`?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    } else {                                                                //Android 10 及以下
        val currentTime = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val fileName = "WA_$currentTime"
        val fileType = FileUtils2.getMimeType(File(filePath))
        val resolver = context.applicationContext.contentResolver

        var collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)

        var fileName_ = "$fileName.jpg"
        if (fileType.contains("video") || fileType.contains("Video")) {
            collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            fileName_ = "$fileName.mp4"
        }
        // The copy goes to a WA_Picture folder at the root of external storage, named with the
        // same timestamp pattern as in the other branch.
        var newPath = Environment.getExternalStorageDirectory().absolutePath + "/WA_Picture/$fileName_"
        val source = File(filePath)
        // Set only once the whole file is copied; without a copy no row is inserted.
        var copied = false
        // A missing source leaves copied false, so no row is inserted, finalUri stays null and the
        // button is re-enabled.
        if (source.exists()) {
            val target = File(newPath)
            if (!target.exists()) { //如果文件夹不存在，则创建新的的文件夹
                target.parentFile.mkdirs()
            }
            var fis: FileInputStream? = null
            var out: FileOutputStream? = null
            try {
                fis = FileInputStream(filePath) // copy的原路径
                out = FileOutputStream(newPath) // copy的目标路径

                val cache = 4096
                val b = ByteArray(cache)
                var nRead: Int
                // Each read fills at most 4096 bytes, and only the nRead bytes actually read are
                // written. A 5000-byte file is written as 4096 bytes, then 904 bytes, and then
                // read returns -1.
                while (fis.read(b, 0, cache).also { nRead = it } != -1) {
                    out.write(b, 0, nRead)
                }
                copied = true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fis?.close()
                    out?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName_)
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.MediaColumns.MIME_TYPE, fileType)
        // DATA points the row at the absolute path of the copy made above.
        values.put(MediaStore.MediaColumns.DATA, newPath)
        // The scan only runs when the copy went through and the insert did not throw
        val inserted = copied && try {
            finalUri = resolver.insert(collection, values)
            true
        } catch (e: Exception) {
            false
        }
        if (inserted) {
            // The scan callback is empty; the scan is started and not waited for.
            MediaScannerConnection.scanFile(context.applicationContext, arrayOf(newPath), arrayOf(fileType)) { path: String?, uri: Uri? ->
            }
        }
    }

    // A null finalUri covers every failure in either branch.
    if (finalUri == null) {
        withContext(Dispatchers.Main) {
            holder.button.isEnabled = true
        }
    } else {
        item.savedPath = finalUri.toString() // 保存 URI 而不是路径
        item.saved = true
        item.createTime = System.currentTimeMillis()
        // After this insert, BindDataEnableCoroutine finds the item by its uri, so the button
        // stays disabled when the view is bound again.
        DatabaseProvider.getDatabase().insertAll(item)
        withContext(Dispatchers.Main) {
            holder.button.isEnabled = false
            val prompter = ReviewPrompter.instance
            // The clicked view's context is used both to create the manager and to launch the
            // flow.
            val activity = it.context

            val reviewManager = ReviewManagerFactory.create(activity)
            // Each successful save is recorded, and isReviewDue then decides whether to ask for
            // the rating flow.
            prompter.recordConnection()
            if (prompter.isReviewDue) {
                val result = reviewManager.requestReviewFlow()
                // Inside this listener, `it` is the completed request task and no longer the
                // clicked View.
                result.addOnCompleteListener {
                    ReviewPrompter.launchReviewFlow(
                        activity,
                        reviewManager, it
                    )
                }
            }
        }
    }
}
