/*
 * Shows one saved status item full screen, taken from the "data" extra. Videos play in an
 * ExoPlayer from the shared PlayerPool, and images load through Glide into the picture view. The
 * static start method checks that the item's path exists before it launches the activity, and
 * onCreate then picks which view to show and wires up the player. PlaybackListener and the
 * lifecycle methods reach the player only through the video view's getPlayer: onPause and onResume
 * pause and resume it, and onDestroy stops and detaches it. The options menu shares the item's
 * file through a chooser, either to any app or to one target package.
 */
package repost.share.whatsapp.statussaver.videosave.photosaver.ui.display;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.dao.WhatsAppStatus;
import app.config.PlayerEventListener;
import app.config.PlayerPool;
import app.util.AppUtils;
import app.whatsapp.FileUtils2;

import crash.ErrorReporter;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.valderio.admob.AdmobManager;

import java.io.File;
import java.io.Serializable;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.ui2.BaseActivity;

import repost.share.whatsapp.statussaver.videosave.photosaver.R;

/**
 * 显示whatsapp图片或视频
 */
public final class DisplayActivity extends BaseActivity {

  /**
   * One fixed instance, so onDestroy removes the same object that onCreate added to the player.
   */
  public final PlaybackListener listener = new PlaybackListener();

  /**
   * Null when the extra is missing or is not a WhatsAppStatus; both views are then hidden and both
   * menu actions do nothing.
   */
  public WhatsAppStatus item;

  /**
   * Filled here so findCachedView never sees a null cache, even before onCreate.
   */
  public DisplayActivity() {
    viewCache = new LinkedHashMap<>();
  }

  private final class PlaybackListener implements Player.Listener {

    /**
     * Shows the controller once playback goes idle or ends, for example after a clip finishes.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
      // 空闲或播放结束
      if (state == Player.STATE_IDLE || state == Player.STATE_ENDED) {
        final StyledPlayerView videoView = (StyledPlayerView) findCachedView(R.id.video_view);
        videoView.showController();
      }
    }
  }

  public Map<Integer, View> viewCache;

  /**
   * Looks a view up through the delegate once and keeps it by id. A miss returns null and is not
   * cached, so the next call searches again. Callers cast and use the result without checking, so
   * every id they pass must exist in activity_display.
   */
  public View findCachedView(int viewId) {
    final Map<Integer, View> cache = viewCache;
    View view = cache.get(viewId);
    if (view == null) {
      view = getDelegate().findViewById(viewId);
      if (view == null) {
        return null;
      }
      cache.put(viewId, view);
    }
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_display);
    // The interstitial is shown only when an ad is loaded, it has not been shown yet, and
    // showOnStart is set.
    final InterstitialAd interstitialAd = AdmobManager.interstitialAd;
    // interstitialShown is set before show, so the interstitial is shown at most once across launches, even
    // if show fails.
    if (interstitialAd != null && !AdmobManager.interstitialShown && AdmobManager.showOnStart) {
      AdmobManager.interstitialShown = true;
      interstitialAd.show(this);
    }
    final Serializable serializableExtra = getIntent().getSerializableExtra("data");
    // instanceof is false for null, so a missing extra leaves item null instead of throwing.
    final boolean isStatus = serializableExtra instanceof WhatsAppStatus;

    final WhatsAppStatus item = (isStatus ? ((WhatsAppStatus) serializableExtra) : null);
    this.item = item;
    final StyledPlayerView videoView = (StyledPlayerView) findCachedView(R.id.video_view);
    // A video item shows only the player view, any other item shows only the picture view, and a
    // null item hides both.
    videoView.setVisibility((item != null ? item.video : false) ? View.VISIBLE : View.GONE);
    final AppCompatImageView pictureView = (AppCompatImageView) findCachedView(R.id.iv_picture);
    pictureView.setVisibility((item != null ? !item.video : false) ? View.VISIBLE : View.GONE);
    if (item != null ? item.video : false) {
      // Double-checked creation of the shared pool: the check inside the lock stops two threads
      // from each building a pool.
      if (PlayerPool.instance == null) {
        synchronized (PlayerPool.class) {
          if (PlayerPool.instance == null) {
            PlayerPool.instance = new PlayerPool();
          }
        }
      }
      final PlayerPool instance = PlayerPool.instance;
      final ExoPlayer player;

      // A waiting player is moved from pendingItems to activeItems. A new one is built only when
      // none is waiting.
      if (instance.pendingItems.size() > 0) {
        player = instance.pendingItems.poll();
        instance.activeItems.add(player);
      } else {
        final SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);
        // Using the main looper makes player callbacks, PlaybackListener's among them, arrive on
        // the UI thread.
        final Looper mainLooper = Looper.getMainLooper();
        // The builder may be built only once; setLooper and build throw if it was already used.
        builder.setLooper(mainLooper);
        final SimpleExoPlayer simplePlayer = builder.build();
        player = simplePlayer;
        // A new player is in use at once, so it goes into activeItems, and gets the pool's event
        // listener.
        instance.activeItems.add(player);
        simplePlayer.addListener(new PlayerEventListener(instance, player, this));
      }
      ((StyledPlayerView) this.findCachedView(R.id.video_view)).setPlayer(player);
      // Added to reused and new players alike; onDestroy removes it.
      player.addListener(listener);
      final String effectivePath = item.getEffectivePath();
      MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
      // A null path gives a null URI.
      mediaItemBuilder.setUri(effectivePath != null ? Uri.parse(effectivePath) : null);

      // The media item must be set before prepare; play then starts output once the player is
      // ready.
      player.setMediaItem(mediaItemBuilder.build());
      player.prepare();
      player.play();
    } else {
      // This branch also runs when item is null, in which case Glide is given a null model.
      com.bumptech.glide.Glide.with((AppCompatImageView) findCachedView(R.id.iv_picture))
              .load(item != null ? item.getEffectivePath() : null)
              .into((AppCompatImageView) findCachedView(R.id.iv_picture));
    }
    // Clears the title, paints the bar black and tints the back arrow white. checkNotNull throws
    // if the drawable or the action bar is missing.
    toolbar.setTitle("");
    toolbar.setBackgroundColor(Color.BLACK);
    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_back);
    Intrinsics.checkNotNull(drawable);
    drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
    ActionBar actionBar = getSupportActionBar();
    Intrinsics.checkNotNull(actionBar);
    actionBar.setHomeAsUpIndicator(drawable);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Both share actions still return super's result after they run.
    switch (item.getItemId()) {
      case R.id.menu_item_share: {
        // 分享
        final WhatsAppStatus status = this.item;
        if (status != null) {
          final String effectivePath = status.getEffectivePath();
          String type = "image/*";
          if (status.video) type = "video/*";
          try {
            final File file = new File(effectivePath);
            // An existing file is shared as a FileProvider content URI; otherwise the path is
            // parsed as a URI string. Any exception, such as one from a null path, is swallowed
            // and nothing is shared.
            Uri uri = !file.exists() ? Uri.parse(effectivePath)
                    : FileProvider.getUriForFile(this, AppUtils.getFileProviderAuthority(this), file);
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType(type);
            startActivity(Intent.createChooser(intent, "pick share"));
          } catch (final Exception ignored) { }
        }
        return super.onOptionsItemSelected(item);
      }

      case R.id.menu_item_report: {
        final WhatsAppStatus status = this.item;
        if (status != null) {
          // Any type other than "whatsapp" targets the second package.
          final String packageName = Intrinsics.areEqual(status.type, "whatsapp")
                  ? "com.whatsapp" : "com.whatsapp.w4b";
          final String effectivePath = status.getEffectivePath();
          final File file = new File(effectivePath);
          String contentTypeFor;
          try {
            // Guesses the MIME type from the file name's extension; an unknown extension yields
            // null without throwing. Only an exception falls back to the ContentResolver, which is
            // given a URI built from the plain path.
            contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
          } catch (final Exception e) {
            // 如果上述方法失败，则通过 ContentResolver 获取 mime 类型
            final ContentResolver contentResolver = getContentResolver();
            final Uri fileUri = Uri.parse(file.getAbsolutePath());
            contentTypeFor = contentResolver.getType(fileUri);
          }
          final Intent intent = new Intent(Intent.ACTION_SEND);
          intent.setPackage(packageName);
          intent.setType(contentTypeFor);
          final File shareFile = new File(effectivePath);
          final Uri uri;

          // If no content URI can be made, for example for a file outside the provider's paths,
          // the raw path URI is shared instead and the method returns early.
          try {
            uri = FileProvider.getUriForFile(this, AppUtils.getFileProviderAuthority(this), shareFile);
          } catch (final Exception ignored) {
            Uri pathUri = Uri.parse(effectivePath);
            intent.putExtra(Intent.EXTRA_STREAM, pathUri);
            startActivity(Intent.createChooser(intent, "Share to"));
            return super.onOptionsItemSelected(item);
          }
          intent.putExtra(Intent.EXTRA_STREAM, uri);
          startActivity(Intent.createChooser(intent, "Share to"));
        }
        return super.onOptionsItemSelected(item);
      }

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Returns false if the path does not exist (reported as a DisplayException) or if the check
   * throws (dropped silently). Otherwise it returns true, even when ctx is null and nothing is
   * started.
   */
  public static final boolean start(Context ctx, final WhatsAppStatus status) {
    Object result;

    try {
      final boolean uriExists = FileUtils2.uriExists(status.getEffectivePath());
      if (!uriExists) {
        ErrorReporter.getInstance().recordException(new DisplayException("start display failure: " + status.getEffectivePath()));
        return false;
      }

      // result holds either Unit or the caught Throwable, and only a Throwable turns into false
      // below.
      result = Unit.INSTANCE;
    } catch (final Throwable e) {
      result = e;
    }

    Throwable error = result instanceof Throwable ? (Throwable) result : null;
    if (error != null) return false;

    Intent intent = new Intent(ctx, DisplayActivity.class);
    // The status is serialized into "data", which onCreate reads back.
    intent.putExtra("data", status);
    // Needed when ctx is not an Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (ctx != null) {
      ctx.startActivity(intent);
    }
    return true;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater menuInflater = this.getMenuInflater();
    menuInflater.inflate(R.menu.menu_display, menu);
    return true;
  }

  @Override
  public void onDestroy() {
    // The listener is removed before stop, so the state change that stop causes does not reach
    // PlaybackListener while the activity is being destroyed. setPlayer(null) then unbinds the
    // view.
    final Player player = ((StyledPlayerView) findCachedView(R.id.video_view)).getPlayer();
    if (player != null) player.removeListener(listener);
    final Player current = ((StyledPlayerView) findCachedView(R.id.video_view)).getPlayer();
    if (current != null) current.stop();
    ((StyledPlayerView) findCachedView(R.id.video_view)).setPlayer(null);
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    final Player player = ((StyledPlayerView) findCachedView(R.id.video_view)).getPlayer();
    // Paired with onResume, which calls play again, including right after onCreate, even if the
    // user had paused.
    if (player != null) player.pause();
  }

  @Override
  public void onResume() {
    super.onResume();
    final Player player = ((StyledPlayerView) findCachedView(R.id.video_view)).getPlayer();
    if (player != null) player.play();
  }
}
