package app.config;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import mediasource.TrackGroupArray;

import player.MediaItem;
import player.PlaybackParameters;
import player.Player2;
import player.PlayerError;
import player.Timeline;
import player.VideoPlayer;

import trackselection.TrackSelectionArray;

/**
 * Moves one player between the pool's active list and pending queue as its playback state changes.
 * Every other event is passed on to the interface default.
 */
public class PlayerEventListener implements Player2.Listener {

    /**
     * This is the pool whose active list and pending queue this listener updates for its own
     * player.
     */
    public final PlayerPool pool;
    public final VideoPlayer item;
    public final Context context;

    public PlayerEventListener(PlayerPool pool, VideoPlayer item, Context context) {
        this.pool = pool;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Idle or ended players go back to the pool, or are released once the pool is full.
        if (state == 1 || state == 4) {
            // The player is removed from the active list before it is queued or released, so a
            // finished player does not stay listed as active.
            this.pool.activeItems.remove(this.item);
            int size = this.pool.pendingItems.size();
            PlayerPool playerPool = this.pool;
            // The check is <=, so the pending queue can reach maxActive + 1. For example, with
            // maxActive 2 and two players pending, a third is still added.
            if (size <= playerPool.maxActive) {
                playerPool.pendingItems.add(this.item);
            } else {
                // A released player is in neither collection, so the pool never hands it out
                // again.
                this.item.release();
            }

        } else {
            // Any other state moves the player from pending to active. List.add does not check for
            // an existing entry, so repeated non-idle states can list the same player more than
            // once.
            this.pool.pendingItems.remove(this.item);
            this.pool.activeItems.add(this.item);
        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
        Player2.Listener.super.onTracksChanged(trackGroupArray, trackSelectionArray);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player2.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player2.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player2.Listener.super.onLoadingChanged(isLoading);
    }


    @Override
    public void onTimelineWithManifestChanged(Timeline timeline, Object manifest, int reason) {
        Player2.Listener.super.onTimelineWithManifestChanged(timeline, manifest, reason);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player2.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onPlayerError(PlayerError error) {
        // Shows a short toast for every error. The error itself is neither inspected nor logged.
        Toast.makeText(context, "play error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player2.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onShuffleModeChanged(boolean shuffleModeEnabled) {
        Player2.Listener.super.onShuffleModeChanged(shuffleModeEnabled);
    }

    @Override
    public void onSkipSilenceChanged(boolean skipSilenceEnabled) {
        Player2.Listener.super.onSkipSilenceChanged(skipSilenceEnabled);
    }

    @Override
    public void onSeekProcessed() {
        Player2.Listener.super.onSeekProcessed();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player2.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player2.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player2.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player2.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onMetadataChanged(List list) {
        Player2.Listener.super.onMetadataChanged(list);
    }

    @Override
    public void onEventsChanged(Player2 player, Player2.Events events) {
        Player2.Listener.super.onEventsChanged(player, events);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player2.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackSuppressionChanged(int reason) {
        Player2.Listener.super.onPlaybackSuppressionChanged(reason);
    }

    @Override
    public void onSeekingChanged(boolean isSeeking) {
        Player2.Listener.super.onSeekingChanged(isSeeking);
    }
}
