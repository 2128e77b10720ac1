// The views of layout item_empty, read from its root view, as the removed
// kotlinx.android.synthetic plugin named them.
package kotlinx.android.synthetic.main.item_empty.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import repost.share.whatsapp.statussaver.videosave.photosaver.R

val View.iv_go: ImageView get() = findViewById(R.id.iv_go)

val View.tv_go: TextView get() = findViewById(R.id.tv_go)
