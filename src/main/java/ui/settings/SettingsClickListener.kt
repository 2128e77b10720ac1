/*
 * Each instance serves one settings row. The action number it was built with is matched on every
 * click, and the fragment's activity is looked up only at click time.
 */
package ui.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import app.util.ReviewPrompter
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The settings rows: 0 rates the app in the store's review flow, 1 shows the developer's other
 * apps, 2 shares the app's store link.
 */
class SettingsClickListener(private val fragment: SettingsFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // requireActivity throws if the fragment is no longer attached when the row is tapped.
        val activity = fragment.requireActivity()
        when (action) {
            0 -> {
                val reviewManager = ReviewManagerFactory.create(activity)
                // Requesting the review flow is asynchronous, so the completed task is handed to
                // ReviewPrompter later, whether the request succeeded or not.
                reviewManager.requestReviewFlow().addOnCompleteListener {
                    ReviewPrompter.launchReviewFlow(activity, reviewManager, it)
                }
            }
            1 -> activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Valderio"))
            )
            else -> {
                val link = "https://play.google.com/store/apps/details?id=${activity.packageName}"
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
                activity.startActivity(Intent.createChooser(send, null))
            }
        }
    }
}
