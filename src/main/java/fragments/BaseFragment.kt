/*
 * Base for the app's fragments: onCreate records the parent BaseFragment, the child fragment
 * manager and the host activity, and onCreateView inflates layoutId and then calls initViews and
 * initData in that order. Subclasses that override onCreateView themselves skip this inflation and
 * both hooks.
 */
package fragments

import activities.HostActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

abstract class BaseFragment : Fragment() {

    val tagName: String = javaClass.simpleName

    var contentView: View? = null
    var parentBase: BaseFragment? = null
    var childManager: FragmentManager? = null
    var hostActivity: HostActivity? = null

    /**
     * 初始化布局
     */
    protected abstract val layoutId: Int

    /**
     * 初始化界面
     */
    abstract fun initViews()

    /**
     * 初始化数据
     */
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent = parentFragment
        childManager = childFragmentManager
        if (parent is BaseFragment) {
            parentBase = parent
        }
        // The cast throws if the fragment is attached to any activity other than HostActivity; a
        // null activity simply stays null.
        hostActivity = activity as HostActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        contentView = inflater.inflate(layoutId, null)
        initViews()
        initData()
        return contentView
    }

}
