package repost.share.whatsapp.statussaver.videosave.photosaver.ui.home

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.media.saved.MediaViewModel
import app.media.saved.recheckPayment
import app.support.DelegatingCallback
import app.ui2.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import pager.TabPagerAdapter
import repost.share.whatsapp.statussaver.videosave.photosaver.R
import saved.SavedFragment
import ui.settings.SettingsFragment
import ui.wabusiness.WABusinessFragment
import whatsapp.ui.WhatsappFragment

/**
 * The main screen: one tab each for the chat app's statuses, the business app's statuses, the
 * saved ones and the settings.
 */
class MainActivity : BaseActivity() {

    lateinit var pagerAdapter: TabPagerAdapter<String>
    private val viewModel by viewModels<MediaViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_main)
        pagerAdapter = TabPagerAdapter(this)
        pagerAdapter.addFragments(WhatsappFragment(), WABusinessFragment(), SavedFragment(), SettingsFragment())
        val pager = findViewById<ViewPager2>(R.id.vp_main)
        pager.adapter = pagerAdapter
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_main), pager, DelegatingCallback(this)).attach()
        // The store may know of a purchase that is_vip does not hold yet; the screens observe the result.
        lifecycleScope.launch { viewModel.recheckPayment() }
    }

    companion object {
        const val defaultValue = 0
    }
}
