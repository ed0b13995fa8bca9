/*
 * Feeds a ViewPager2 with four guide pages, each a new GuideFragment whose arguments carry its
 * page index under "guideIndex". The host activity is passed to the base adapter and also exposed
 * as a property.
 */
package explanation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import fragments.GuideFragment
import com.selbedor.mkapp.ui.activity.HXZTGuideActivity as GuideActivity

class GuidePagerAdapter : FragmentStateAdapter
{
    val activity: GuideActivity

    constructor(activity: GuideActivity) : super(activity)
    {

        this.activity = activity
    }

    override fun createFragment(i: Int): Fragment
    {
        val guideFragment: Fragment = GuideFragment()
        val b = Bundle()
        // The Int index is boxed and stored as a Serializable, so the fragment must read it back
        // under the same key.
        b.putSerializable("guideIndex", i)
        guideFragment.arguments = b

        return guideFragment
    }

    override fun getItemCount(): Int
    {
        return 4
    }
}
