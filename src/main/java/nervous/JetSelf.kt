package nervous

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import range.MapActivist

/**
 * Base of the shell's tab and password pages: inflates getLayoutId, then runs helix (views) and
 * imprudent (data). munich is the hosting screen, null once the page is detached.
 */
abstract class JetSelf : Fragment() {

    abstract fun getLayoutId(): Int

    abstract fun helix()

    abstract fun imprudent()

    fun munich(): MapActivist? = activity as? MapActivist

    /** Log tag: the simple class name. */
    fun hulda(): String = javaClass.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helix()
        imprudent()
    }
}
