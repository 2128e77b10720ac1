/*
 * Shared bookkeeping for ExoPlayer instances. activeItems lists players in use, pendingItems
 * queues idle ones, and maxActive caps that queue; PlayerEventListener keeps them current.
 */
package app.config;

import android.os.Build;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.android.exoplayer2.ExoPlayer;

public class PlayerPool {

    public static volatile PlayerPool instance;

    public List<ExoPlayer> activeItems = new CopyOnWriteArrayList<>();
    public Queue<ExoPlayer> pendingItems = new ConcurrentLinkedQueue<>();
    public int maxActive;

    public PlayerPool() {
        // API 26 (O) or lower allows one queued player; newer devices allow two.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            maxActive = 1;
        } else {
            maxActive = 2;
        }
    }

}
