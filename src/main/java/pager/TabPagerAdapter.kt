package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages through the fragments added to data, in the order they were added.
 */
class TabPagerAdapter<T>(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val data = mutableListOf<Fragment>()

    fun addFragments(vararg fragments: Fragment) {
        data.addAll(fragments)
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun createFragment(position: Int) = data[position]
}
