/*
 * Lists the files in a WhatsApp or WhatsApp Business status folder on external storage and wraps
 * each one as a WhatsAppStatus. The id passed to scan picks the folder, and isVideo sets each
 * entry's video flag from its MIME type. The list is built on the calling thread and returned
 * directly as the result.
 */
package app.media;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.dao.WhatsAppStatus;
import kotlin.coroutines.Continuation;
import app.whatsapp.FileUtils2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StatusScanner implements StatusSource {

    @Override
    public Object scan(String id, Continuation<? super List<WhatsAppStatus>> continuation) {
        File directory;
        List<WhatsAppStatus> statusList;



        // Only the exact id "whatsapp" selects the regular folder. Null or any other value, such
        // as "wa_business" or "", falls through to the Business folder.
        if (Intrinsics.areEqual(id, "whatsapp")) {
            // Regular WhatsApp Status Directory
            statusList = new ArrayList<>();

            directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/WhatsApp/Media/.Statuses");
            // A path that is not a directory, whether missing or a plain file, becomes null, so
            // the listing below is skipped and the list stays empty.
            if (!directory.isDirectory() || !directory.exists()) {
                directory = null;
            }
            File[] statuses;
            // listFiles returns null on an I/O error or when access is denied, so that case is
            // checked before iterating.
            if (directory != null && (statuses = directory.listFiles()) != null ) {
                for (File status : statuses) {
                    // Case-sensitive check that drops any entry whose name contains ".nomedia"
                    // anywhere, so that marker file is never reported as a status.
                    if (!StringsKt.contains(status.getName(), ".nomedia", false)){
                        // The source tag "whatsapp" records which folder the entry came from. The
                        // other arguments are the same fixed values for every entry.
                        statusList.add(new WhatsAppStatus(0,status.getAbsolutePath(),
                                null, isVideo(status),"whatsapp",
                                0L,false,
                                101));
                        status.getAbsolutePath();
                        status.getName();
                    }
                }
            }

        } else  {
            statusList = new ArrayList<>();
           // Business WhatsApp Status Directory
            directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/WhatsApp Business/Media/.Statuses");
            if (!directory.isDirectory() || !directory.exists()) {
                directory = null;
            }
            File[] statuses;
            if (directory != null && (statuses = directory.listFiles()) != null) {
                for (File status : statuses) {
                    if (!StringsKt.contains(status.getName(), ".nomedia", false)){
                        // Same as the regular branch except for the source tag "wa_business".
                        statusList.add(new WhatsAppStatus(0,status.getAbsolutePath(),
                                null,isVideo(status),"wa_business",
                                0L,false,
                                101));
                        status.getAbsolutePath();
                        status.getName();
                    }
                }
            }
        }

        return statusList;
    }
    public boolean isVideo(File file) {
        // Lowercasing with Locale.ROOT lets "Video/MP4" match. For example, "video/mp4" gives true
        // and "image/jpeg" gives false.
        String str = FileUtils2.getMimeType(file).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return StringsKt.contains(str, "video", false);
    }
}
