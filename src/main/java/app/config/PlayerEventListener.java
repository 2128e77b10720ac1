/*
 * Watches one ExoPlayer and keeps the shared PlayerPool's list and queue in step with its state.
 * While the player is in use it is tracked as active; when it goes idle or ends it is queued for
 * reuse, or released once the queue is full. onPlaybackStateChanged holds the pool logic and
 * onPlayerError shows a short toast. The other overrides forward to the interface defaults. The
 * pool, player and context are fixed at construction.
 */
package app.config;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class PlayerEventListener implements Player.Listener {

    /**
     * Shared pool whose list and queue this listener edits directly on each state change.
     */
    public final PlayerPool pool;
    /**
     * The player this listener moves in and out of the pool; the state callback itself carries no
     * player reference.
     */
    public final ExoPlayer item;
    /**
     * Used only to show the error toast.
     */
    public final Context context;

    /**
     * For the pool to learn of its state changes, this listener must also be added on item itself.
     */
    public PlayerEventListener(PlayerPool pool, ExoPlayer item, Context context) {
        this.pool = pool;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Idle or ended players go back to the pool, or are released once the pool is full.
        if (state == Player.STATE_IDLE || state == Player.STATE_ENDED) {
            // The player is removed from both lists before it is queued or released, so a
            // finished player does not stay listed as active, nor is queued twice when it ends
            // and is then stopped.
            this.pool.activeItems.remove(this.item);
            // The player leaves the queue before the size is measured, so its own earlier entry
            // does not count against the limit.
            this.pool.pendingItems.remove(this.item);
            int size = this.pool.pendingItems.size();
            PlayerPool playerPool = this.pool;
            // The pending queue holds at most maxActive players.
            if (size < playerPool.maxActive) {
                playerPool.pendingItems.add(this.item);
            } else {
                // Afterwards the released player is in neither collection, so the pool keeps no
                // reference to it.
                this.item.release();
            }

        } else {
            // Any other state moves the player from pending to active, where it is listed once
            // however many non-idle states follow.
            this.pool.pendingItems.remove(this.item);
            if (!this.pool.activeItems.contains(this.item)) this.pool.activeItems.add(this.item);
        }
    }

    /**
     * This override, and every later one except onPlayerError, adds no behaviour and forwards to
     * Player.Listener's default.
     */
    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
        Player.Listener.super.onTracksChanged(trackGroupArray, trackSelectionArray);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }


    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Only the toast happens here; pool membership changes solely through
        // onPlaybackStateChanged.
        Toast.makeText(context, "play error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onSeekProcessed() {
        Player.Listener.super.onSeekProcessed();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Also receives playbackState, but pool bookkeeping stays in onPlaybackStateChanged alone.
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onStaticMetadataChanged(List list) {
        Player.Listener.super.onStaticMetadataChanged(list);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
    }
}
