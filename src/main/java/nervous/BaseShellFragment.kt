package nervous

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import range.MapActivist

/**
 * Base of the shell's tab and password pages: inflates getLayoutId, then runs initViews and
 * initData. hostActivity is the hosting screen, null once the page is detached.
 */
abstract class BaseShellFragment : Fragment() {

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    abstract fun initData()

    fun hostActivity(): MapActivist? = activity as? MapActivist

    /** Log tag: the simple class name. */
    fun logTag(): String = javaClass.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }
}
