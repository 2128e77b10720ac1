package repost.share.whatsapp.statussaver.videosave.photosaver.ui.help

import android.os.Bundle
import app.ui2.BaseActivity
import repost.share.whatsapp.statussaver.videosave.photosaver.R

/**
 * Explains how statuses get here: view them in the chat app first, then find them in this app.
 */
class HelpActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_help)
    }

    override fun hasBackButton() = true
}
