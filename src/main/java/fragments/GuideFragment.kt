/*
 * Shows one page of a four-page guide: it inflates its own binding, then fills the image, title
 * and tips from the guideIndex argument. It overrides onCreateView directly, so the base class's
 * layoutId inflation and its initViews and initData hooks are not run.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selbedor.mktapp.R
import general.ByMexican as GuideFragmentBinding

class GuideFragment : BaseFragment() {

    private lateinit var binding: GuideFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GuideFragmentBinding.inflate(layoutInflater)

        setupGuide()
        setupClicks()

        return binding.root
    }

    override val layoutId: Int
        get() = R.layout.hxzt_guide_fragment

    override fun initViews() {

    }

    override fun initData() {

    }

    private fun setupGuide() {
        // With no arguments the index is null, and with no guideIndex key it is 0, so a fragment
        // created without arguments shows nothing while one with an empty bundle shows the first
        // page.
        val index = arguments?.getInt("guideIndex", 0)
        // Indexes outside 0..3 match no branch and leave the views as the layout defines them.
        when (index) {
            0 -> {
                binding.image.setImageResource(R.mipmap.hxzt_img_guide_1)
                binding.title.text = getString(R.string.hxzt_guide_title_1)
                binding.tips.text = getString(R.string.hxzt_guide_tips_1)
            }

            1 -> {
                binding.image.setImageResource(R.mipmap.hxzt_img_guide_2)
                binding.title.text = getString(R.string.hxzt_guide_title_2)
                binding.tips.text = getString(R.string.hxzt_guide_tips_2)
            }

            2 -> {
                binding.image.setImageResource(R.mipmap.hxzt_img_guide_3)
                binding.title.text = getString(R.string.hxzt_guide_title_3)
                binding.tips.text = getString(R.string.hxzt_guide_tips_3)
            }

            3 -> {
                binding.image.setImageResource(R.mipmap.hxzt_img_guide_4)
                binding.title.text = getString(R.string.hxzt_guide_title_4)
                binding.tips.text = getString(R.string.hxzt_guide_tips_4)
            }
        }
    }

    private fun setupClicks() {

    }

}
