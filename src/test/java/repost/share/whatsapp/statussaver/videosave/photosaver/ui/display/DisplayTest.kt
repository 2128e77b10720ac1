/*
 * Tests the full-screen viewer, DisplayActivity. A photo fills the image view and the interstitial
 * shows on the first open only. A video plays in a player from PlayerPool that returns to the pool
 * on leaving. PlayerEventListener moves players between the pool's active list and its pending
 * queue by playback state. The share and repost menu items start chooser intents built from either
 * a file or a content URI. The screen tests go through AppDriver; the menu tests build the
 * activity directly with a WhatsAppStatus in the "data" extra, and native graphics mode lets the
 * PNG really decode.
 */
package repost.share.whatsapp.statussaver.videosave.photosaver.ui.display

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageView
import app.config.PlayerEventListener
import app.config.PlayerPool
import app.dao.WhatsAppStatus
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.valderio.admob.AdmobManager
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import repost.share.whatsapp.statussaver.videosave.photosaver.R
import java.io.File

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class DisplayTest : AppTest() {

    /** A real picture, so that Glide has something to decode. */
    private fun png(file: File) = file.outputStream().use {
        // A 4x4 blue bitmap compressed as PNG and written into a file named a.jpg, so the picture
        // holds valid image bytes whatever its extension.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    @Test
    fun aPhotoShowsFullScreenAndTheInterstitialOnlyOnce() {
        png(File(statuses("whatsapp"), "a.jpg"))
        val driver = startApp()
        // Index 1 because row 0 of the list is the ad row.
        driver.item(1)
        val display = driver.top as DisplayActivity
        val picture = display.findViewById<ImageView>(R.id.iv_picture)
        assertEquals(View.VISIBLE, picture.visibility)
        assertEquals(View.GONE, display.findViewById<View>(R.id.video_view).visibility)
        assertNotNull(picture.drawable)
        // The same interstitial object is read again after the second open, so a count still at 1
        // means it was not shown a second time.
        val interstitial = AdmobManager.interstitialAd!!
        assertEquals(1, interstitial.shownCount)
        driver.back()
        driver.item(1)
        assertEquals(1, interstitial.shownCount)
    }

    @Test
    fun aVideoPlaysInAPooledPlayerThatGoesBackToThePool() {
        statuses("whatsapp", "b.mp4")
        val driver = startApp()
        driver.item(1)
        val display = driver.top as DisplayActivity
        val player = display.findViewById<StyledPlayerView>(R.id.video_view).player!!
        assertEquals(View.VISIBLE, display.findViewById<View>(R.id.video_view).visibility)
        // The player's current item must point at the exact URI of the status the activity shows.
        assertEquals(Uri.parse(display.item.uri), player.currentMediaItem!!.playbackProperties!!.uri)
        assertTrue(player.playWhenReady)
        driver.back()
        // Leaving the screen leaves the player idle, and as the pool test below shows, an idle
        // player goes into the pending queue and out of the active list.
        assertEquals(Player.STATE_IDLE, player.playbackState)
        assertTrue(PlayerPool.instance.pendingItems.contains(player))
        assertFalse(PlayerPool.instance.activeItems.contains(player))
    }

    @Test
    fun idleOrEndedPlayersReturnToThePoolUpToItsLimitOthersAreReleased() {
        // maxActive 2 caps the pending queue: three players will go idle or end, but only two are
        // kept.
        val pool = PlayerPool().apply { maxActive = 2 }
        val players = List(3) { SimpleExoPlayer.Builder(app).build() }
        val listeners = players.map { PlayerEventListener(pool, it, app) }
        // BUFFERING and READY both make a player active, yet player 0 is listed once after two
        // calls, as the check on exactly two items shows.
        listeners[0].onPlaybackStateChanged(Player.STATE_BUFFERING)
        listeners[0].onPlaybackStateChanged(Player.STATE_READY)
        listeners[1].onPlaybackStateChanged(Player.STATE_BUFFERING)
        assertEquals(players.take(2), pool.activeItems)
        // Player 0 reports both ENDED and IDLE but is queued once. Player 1 fills the second
        // place, so player 2, ending while the queue already holds two, is not kept.
        listeners[0].onPlaybackStateChanged(Player.STATE_ENDED)
        listeners[0].onPlaybackStateChanged(Player.STATE_IDLE)
        listeners[1].onPlaybackStateChanged(Player.STATE_IDLE)
        listeners[2].onPlaybackStateChanged(Player.STATE_ENDED)
        assertEquals(players.take(2), pool.pendingItems.toList())
        assertTrue(pool.activeItems.isEmpty())
        // A queued player that becomes ready again leaves the queue and rejoins the active list,
        // leaving only player 1 pending.
        listeners[0].onPlaybackStateChanged(Player.STATE_READY)
        assertEquals(listOf(players[1]), pool.pendingItems.toList())
        assertEquals(listOf(players[0]), pool.activeItems)
    }

    /**
     * Starts DisplayActivity straight from an intent carrying the status under "data", without
     * going through the list.
     */
    private fun display(status: WhatsAppStatus) =
        Robolectric.buildActivity(DisplayActivity::class.java, Intent(app, DisplayActivity::class.java).putExtra("data", status)).setup().get()

    /**
     * Clicks the menu item and returns the next started intent, which is null when nothing was
     * started.
     */
    private fun select(activity: DisplayActivity, id: Int): Intent {
        shadowOf(activity).clickMenuItem(id)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun shareAndRepostHandTheFileToAChooser() {
        // A real file under external storage, so sharing has a file to turn into a FileProvider
        // URI.
        val file = File(Environment.getExternalStorageDirectory(), "WA_Picture/a.mp4").apply { parentFile!!.mkdirs(); writeText("a") }
        val activity = display(WhatsAppStatus(0, file.path, "", true, "wa_business", 1L, false))
        val share = select(activity, R.id.menu_item_share)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/*", send.type)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The path is shared as a FileProvider content URI under its external root, not as the raw
        // path.
        assertEquals("content://${app.packageName}.fileprovider/external/WA_Picture/a.mp4", stream.toString())
        // menu_item_report is the repost item: it targets the business app's package and carries
        // the same stream URI as share.
        val repost = select(activity, R.id.menu_item_report).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.whatsapp.w4b", repost.`package`)
        assertEquals("video/mp4", repost.type)
        assertEquals(stream, repost.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun aStatusWithoutAFileIsSharedByItsUriAndRepostedToTheChatApp() {
        val activity = display(WhatsAppStatus(0, "content://media/external/images/media/7", "", false, "whatsapp", 1L, false))
        val send = select(activity, R.id.menu_item_share).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        assertEquals(Uri.parse("content://media/external/images/media/7"), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        val repost = select(activity, R.id.menu_item_report).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.whatsapp", repost.`package`)
        // Reposting this URI sets no MIME type, unlike the file case above.
        assertNull(repost.type)
    }
}
