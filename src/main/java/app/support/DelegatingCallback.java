/*
 * Routes callbacks from many unrelated interfaces through one class. Each constructor stores a
 * fixed kind number and the object the callbacks act on, and each interface method casts that
 * object to the type its kind implies. Where two kinds share an interface method, a switch picks
 * the branch and its default arm serves the second kind. An instance must only be handed to the
 * interface that matches its kind, because any other call fails with a ClassCastException at the
 * cast. Checked exceptions from apply leave unwrapped through rethrow.
 */
package app.support;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.base.BaseFragment;

import base.BaseRecyclerAdapter;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import pager.TabPagerAdapter;

import ui.wabusiness.WABusinessFragment;

import whatsapp.ui.WhatsappFragment;

import crashlytics.ReportWithSessionId;
import crashlytics.SessionReportingCoordinator;
import crashlytics.TaskUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import cctlog.LogResponse;
import cctlog.LogResponseValue;

import encoding.Encoding;
import contexts.TransportContext;
import scheduling.WorkInitializer;
import mediacodec.MediaCodecInfo;
import mediacodec.MediaCodecUtil;
import logging.Logging;

import app.util.ShowToastCoroutine;
import app.config.StoragePermissionHelper;
import app.dao.WhatsAppStatus;
import saved.SavedFragment;
import persistence.EventStore;
import persistence.MaintenanceStore;
import cct.CctTransportBackend;
import text.TextDecoder;
import text.TextOutputBuffer;
import cea.CeaDecoder;
import extractor.BinarySearchSeeker;
import extractor.TimestampSeeker;
import synchronization.SynchronizationGuard;
import player.PlayerController;
import player.PlayerEngine;
import decoder.OutputBuffer;
import services.ServiceRegistry;
import reports.ReportPersistence;
import reports.SessionFileFilter;

import repost.share.whatsapp.statussaver.videosave.photosaver.R;
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.display.DisplayActivity;
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.home.MainActivity;
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.splash.SplashActivity;

public final class DelegatingCallback implements SupportSQLiteOpenHelper.Factory, SynchronizationGuard.CriticalSection, EventStore.Function, ListenerSet.IterationFinishedEvent, PlayerEngine.Listener, BinarySearchSeeker.SeekTimestampConverter, MediaCodecUtil.ScoreProvider, OutputBuffer.Owner, Continuation, ServiceRegistry.Listener, TabLayoutMediator.TabConfigurationStrategy, BaseRecyclerAdapter.OnItemClickListener, ActivityResultCallback<ActivityResult> {
    /**
     * Set once by the constructor. For example, 12 marks a TextDecoder target and 13 a CeaDecoder
     * target, so enqueueItem takes its case 12 arm or its default arm to match.
     */
    public final int kind;
    /**
     * Object the callbacks act on; its runtime type matches the constructor that set kind, and
     * every method relies on that when it casts.
     */
    public final Object target;

    /**
     * Kind 10 serves resolve, which hands each time to this seeker.
     */
    public DelegatingCallback(TimestampSeeker seeker) {
        this.kind = 10;
        this.target = seeker;
    }

    public DelegatingCallback(SavedFragment savedFragment) {
        this.kind = 17;
        this.target = savedFragment;
    }

    /**
     * Kind 0 serves create only; this context, not the one in the configuration, builds the new
     * database helper.
     */
    public DelegatingCallback(Context context) {
        this.kind = 0;
        this.target = context;
    }

    public DelegatingCallback(TextDecoder textDecoder) {
        this.kind = 12;
        this.target = textDecoder;
    }

    public DelegatingCallback(WABusinessFragment waBusinessFragment) {
        this.kind = 18;
        this.target = waBusinessFragment;
    }

    public DelegatingCallback(CeaDecoder ceaDecoder) {
        this.kind = 13;
        this.target = ceaDecoder;
    }

    public DelegatingCallback(WhatsappFragment whatsappFragment) {
        this.kind = 19;
        this.target = whatsappFragment;
    }

    public DelegatingCallback(SessionReportingCoordinator coordinator) {
        this.kind = 14;
        this.target = coordinator;
    }

    public DelegatingCallback(CctTransportBackend backend) {
        this.kind = 1;
        this.target = backend;
    }

    /**
     * Kind 6 serves the cursor arm of apply, which fills this map in place, so it must accept put.
     */
    public DelegatingCallback(Map map) {
        this.kind = 6;
        this.target = map;
    }

    /**
     * Kind 15 serves the default arm of then, which counts this latch down once per completed
     * task.
     */
    public DelegatingCallback(CountDownLatch countDownLatch) {
        this.kind = 15;
        this.target = countDownLatch;
    }

    public DelegatingCallback(WorkInitializer workInitializer) {
        this.kind = 3;
        this.target = workInitializer;
    }

    public DelegatingCallback(MaintenanceStore maintenanceStore) {
        this.kind = 2;
        this.target = maintenanceStore;
    }

    public DelegatingCallback(MainActivity mainActivity) {
        this.kind = 16;
        this.target = mainActivity;
    }

    public DelegatingCallback(SplashActivity splashActivity) {
        this.kind = 20;
        this.target = splashActivity;
    }

    /**
     * Kind 11 serves tryMatch, which tests codecs against this format.
     */
    public DelegatingCallback(Format format) {
        this.kind = 11;
        this.target = format;
    }

    /**
     * Kind 7 serves invoke.
     */
    public DelegatingCallback(Player player) {
        this.kind = 7;
        this.target = player;
    }

    public DelegatingCallback(PlayerController playerController) {
        this.kind = 8;
        this.target = playerController;
    }

    /**
     * Valid only for kind 7, where target is the Player. The flags are handed on as the
     * player's events.
     */
    @Override
    public final void invoke(Object obj, ExoFlags flags) {
        // obj must be a Player.EventListener; a fresh Player.Events wraps the flags on every call.
        Player player = (Player) this.target;
        ((Player.EventListener) obj).onEvents(player, new Player.Events(flags));
    }

    @Override
    public final long resolve(long timeUs) {
        // Only kind 10 fits here; the seeker does the conversion itself.
        return ((TimestampSeeker) this.target).timeUsToTargetTime(timeUs);
    }

    @Override
    public final void enqueueItem(OutputBuffer outputBuffer) {
        // Returns a released output buffer to its decoder's pool so that it can be handed out
        // again.
        switch (this.kind) {
            case 12:
                TextDecoder textDecoder = (TextDecoder) this.target;
                TextOutputBuffer textOutputBuffer = (TextOutputBuffer) outputBuffer;
                // The lock guards the pool array and count that the decode loop also reads, so the
                // slot write and the increment happen as one step.
                synchronized (textDecoder.lock) {
                    // Clearing before pooling keeps old text from reaching the next user of this
                    // buffer.
                    textOutputBuffer.clear();
                    Object[] buffers = textDecoder.availableOutputBuffers;
                    // Post-increment: with a count of 2, the buffer goes into slot 2 and the count
                    // becomes 3. Precondition: the array has a free slot at that index.
                    int index = textDecoder.availableOutputBufferCount;
                    textDecoder.availableOutputBufferCount = index + 1;
                    buffers[index] = textOutputBuffer;
                    // Runs after the buffer is back in the pool, so a decode loop waiting for a
                    // free output buffer can go on.
                    textDecoder.maybeNotifyDecodeLoop();
                }
                return;
            // Any kind other than 12 lands here and is treated as kind 13.
            default:
                CeaDecoder ceaDecoder = (CeaDecoder) this.target;
                CeaDecoder.CeaOutputBuffer ceaOutputBuffer = (CeaDecoder.CeaOutputBuffer) outputBuffer;
                Objects.requireNonNull(ceaDecoder);
                // Flags and subtitle are reset by hand before the buffer rejoins the pool, and no
                // lock is taken on this path.
                ceaOutputBuffer.flags = 0;
                ceaOutputBuffer.subtitle = null;
                ceaDecoder.availableOutputBuffers.add(ceaOutputBuffer);
                return;
        }
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = (Context) this.target;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        String str = configuration.name;
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        // A null callback, or a null or empty name, fails fast with IllegalArgumentException
        // before any helper is built.
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // The rebuilt configuration keeps only name and callback from the original, so any other
        // setting there is not carried over.
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(callback).noBackupDirectory(true).build());
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        SplashActivity splashActivity = (SplashActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        int initialFlag = SplashActivity.INITIAL_FLAG;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // A result code of -1 counts as success; every other code falls through to the
        // no-permission tip.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            // A success with no intent, or an intent with no URI, returns silently and shows no
            // toast.
            if (intent == null) {
                return;
            }
            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            // Keeps access to the returned URI across restarts before the storage check is made.
            splashActivity.getContentResolver().takePersistableUriPermission(data, 1);
            if (StoragePermissionHelper.INSTANCE.hasStoragePermission(splashActivity)) {
                data.toString();
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                // Finishing keeps the splash screen off the back stack once MainActivity has
                // started.
                splashActivity.finish();
                return;
            }
            ((Dialog) splashActivity.getPermissionDialog()).show();
            String string = splashActivity.getString(R.string.grant_error);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.grant_error)");
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // GlobalScope ties the toast to no lifecycle, so it still runs if the activity
            // finishes first.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastCoroutine(splashActivity, string, null));
            return;
        }
        String string2 = splashActivity.getString(R.string.no_permission_tip);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.no_permission_tip)");
        CoroutineDispatcher defaultDispatcher2 = Dispatchers.getDefault();
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastCoroutine(splashActivity, string2, null));
    }

    @Override
    public final Object processPendingItems() {
        switch (this.kind) {
            case 2:
                return ((MaintenanceStore) this.target).performMaintenance();
            default:
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                Iterator<TransportContext> it = workInitializer.store.loadActiveContexts().iterator();
                while (it.hasNext()) {
                    workInitializer.scheduler.schedule(it.next(), 1);
                }
                return null;
        }
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 14:
                SessionReportingCoordinator coordinator = (SessionReportingCoordinator) this.target;
                boolean successful = task.isSuccessful();
                boolean enqueued = false;
                String str = "FirebaseCrashlytics";
                if (successful) {
                    // getResult is read only after isSuccessful is true, so a failed task does not
                    // throw here.
                    ReportWithSessionId report = (ReportWithSessionId) task.getResult();
                    String str2 = "Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId();
                    // The message string is built even when debug logging is off; only the write
                    // is gated.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", str2, null);
                    }
                    ReportPersistence reportPersistence = coordinator.reportPersistence;
                    String sessionId = report.getSessionId();
                    // Once the report is enqueued, the files for this session are collected from
                    // the priority, native and ordinary report directories and each is deleted.
                    SessionFileFilter filter = new SessionFileFilter(sessionId);
                    for (File file : ReportPersistence.combine(ReportPersistence.listFiles(reportPersistence.priorityReportsDir, filter), ReportPersistence.listFiles(reportPersistence.nativeReportsDir, filter), ReportPersistence.listFiles(reportPersistence.reportsDir, filter))) {
                        file.delete();
                    }
                    enqueued = true;
                } else {
                    // On failure the stored files stay on disk and false is returned.
                    Log.w(str, "Crashlytics report could not be enqueued to DataTransport", task.getException());
                }
                return enqueued;
            default:
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                ExecutorService executor = TaskUtils.TIMEOUT_EXECUTOR;
                // Counting down on any outcome lets a thread waiting on the latch go on even after
                // a failed task.
                countDownLatch.countDown();
                return null;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Both arms sit inside one try, so any Throwable, checked or not, leaves through rethrow
        // as it is.
        try {
            switch (this.kind) {
                case 1:
                    // Kind 1 posts a gzip-compressed JSON body and turns the outcome into an
                    // UploadResponse holding a status code, a redirect URL and a wait time.
                    CctTransportBackend backend = (CctTransportBackend) this.target;
                    CctTransportBackend.UploadRequest uploadRequest = (CctTransportBackend.UploadRequest) obj;
                    Objects.requireNonNull(backend);
                    Logging.debug("CctTransportBackend", "Making request to: %s", uploadRequest.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) uploadRequest.url.openConnection();
                    // The connect timeout is fixed at 30,000 ms, or 30 s; the read timeout comes
                    // from the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here; 301, 302 and 307 go back to the caller with
                    // their Location instead.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = uploadRequest.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // Resources close in reverse order, so the gzip stream closes before the
                    // connection's output stream.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        ((DataEncoder) backend.dataEncoder).encode(uploadRequest.requestBody, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctTransportBackend.UploadResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctTransportBackend.UploadResponse(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    Logging.info("CctTransportBackend", "Status Code: " + responseCode);
                    Logging.info("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    Logging.info("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    // Example: a 307 yields UploadResponse(307, Location URL, 0). If Location is
                    // absent, the URL constructor throws and the exception leaves through rethrow.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new CctTransportBackend.UploadResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    // Any other status that is not 200, such as 404 or 503, comes back with no URL
                    // and zero wait.
                    if (responseCode != 200) {
                        return new CctTransportBackend.UploadResponse(responseCode, null, 0L);
                    }
                    // The body is unzipped only when the response declares gzip encoding;
                    // otherwise it is read as it is.
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                        // Only nextRequestWaitMillis is kept from the parsed reply.
                        return new CctTransportBackend.UploadResponse(responseCode, null, ((LogResponseValue) LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream)))).nextRequestWaitMillis);
                    }
                default:
                    // The default arm, kind 6, groups metadata rows by their id into sets held in
                    // the target map.
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    Encoding encoding = EventStore.ENCODING;
                    while (cursor.moveToNext()) {
                        // Column 0 is the id, and columns 1 and 2 become the MetadataEntry
                        // strings. A repeated id adds to its existing set, and the cursor is read
                        // to its end.
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(id));
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(id), set);
                        }
                        set.add(new EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
            }
        } catch (Throwable throwable) {
            // Writing throw before the call lets this path end without a return value; rethrow
            // itself always throws.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void onDataSelected(Object listTab, int position) {
        switch (this.kind) {
            case 18:
                WABusinessFragment waBusinessFragment = (WABusinessFragment) this.target;
                WhatsAppStatus whatsAppStatus = (WhatsAppStatus) listTab;
                int businessFlag = WABusinessFragment.initialValue;
                Intrinsics.checkNotNullParameter(waBusinessFragment, "this$0");
                Context businessContext = waBusinessFragment.getContext();
                Intrinsics.checkNotNullExpressionValue(whatsAppStatus, "data");
                // The message is launched in the fragment's lifecycle scope, so it is cancelled if
                // that lifecycle ends first.
                if (!DisplayActivity.start(businessContext, whatsAppStatus)) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(waBusinessFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                        waBusinessFragment.showFileNotFound();
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
            default:
                WhatsappFragment whatsappFragment = (WhatsappFragment) this.target;
                WhatsAppStatus whatsAppStatus2 = (WhatsAppStatus) listTab;
                int whatsappFlag = WhatsappFragment.initialValue;
                Intrinsics.checkNotNullParameter(whatsappFragment, "this$0");
                Context whatsappContext = whatsappFragment.getContext();
                Intrinsics.checkNotNullExpressionValue(whatsAppStatus2, "data");
                if (!DisplayActivity.start(whatsappContext, whatsAppStatus2)) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(whatsappFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                        new WhatsappFragment.FileNotExistToastCoroutine(whatsappFragment).show();
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
        }
    }

    /**
     * Kinds 16 and 17 name each tab after its page's title: the pages of MainActivity or of
     * SavedFragment.
     */
    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // position indexes the adapter's data list, so it must be below that list's size, and each
        // item there must be a BaseFragment.
        TabPagerAdapter<String> pagerAdapter;
        switch (this.kind) {
            case 16:
                pagerAdapter = ((MainActivity) this.target).getPagerAdapter();
                break;
            default:
                pagerAdapter = ((SavedFragment) this.target).getPagerAdapter();
                break;
        }
        tab.setText(((BaseFragment) pagerAdapter.getData().get(position)).getTitle());
    }

    @Override
    public final int tryMatch(Object matcher) {
        Format format = (Format) this.target;
        MediaCodecInfo codecInfo = (MediaCodecInfo) matcher;
        Pattern pattern = MediaCodecUtil.CODEC_PATTERN;
        try {
            return codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException exception) {
            return -1;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T does nothing at run time, so the original Throwable is thrown as
        // it is and the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
