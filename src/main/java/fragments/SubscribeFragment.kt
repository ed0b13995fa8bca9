/*
 * Shows the saved price subscriptions: refreshSubscribe reads a JSON string from preferences,
 * parses it into ListResult and hands its items to the adapter, switching between the list and the
 * add button by validCount. It runs on view creation and again whenever the adapter reports a data
 * change. setupList must run first, because refreshSubscribe uses the adapter.
 */
package fragments

import explanation.SubscribeRecordAdapter as SubscribeAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selbedor.mktapp.R
import com.google.gson.Gson
import general.SubscribeBinding as SubscribeFragmentBinding
import operating.WishMoral as ListResult
import pale.ActivityLauncher
import pale.MapActivist as PrefsManager

class SubscribeFragment : BaseFragment() {

    private lateinit var binding: SubscribeFragmentBinding
    private lateinit var adapter: SubscribeAdapter
    val items = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SubscribeFragmentBinding.inflate(layoutInflater)
        setupList()
        refreshSubscribe()

        return binding.root
    }

    override val layoutId: Int
        get() = R.layout.hxzt_subscribe_fragment

    override fun initViews() {

    }

    override fun initData() {

    }


    private fun setupList() {
        adapter = SubscribeAdapter(ArrayList())
        // Each change the adapter reports triggers a full re-read from preferences rather than an
        // in-place update.
        adapter.setOnDataChangedListener(object : SubscribeAdapter.Listener {
            override fun onDataChanged() {
                refreshSubscribe()
            }
        })
        binding.recyclerView.adapter = adapter
        binding.tvAddSubscribe.setOnClickListener {
            ActivityLauncher.openAddSubscribe(requireActivity())
        }

        // Both the footer and the add text open the add-subscription screen; the footer is
        // inflated without a parent.
        val foot = requireActivity().layoutInflater.inflate(R.layout.hxzt_subscribe_foot_item, null)
        foot.setOnClickListener {
            ActivityLauncher.openAddSubscribe(requireActivity())
        }
        adapter.addFooterView(foot)
    }

    internal fun refreshSubscribe() {
        //从缓存获取
        val subscribe = PrefsManager.getInstance().getString("PREF_PRICE_SUBSCRIBE")
        // An empty or null string yields an empty ListResult, while malformed JSON makes Gson
        // throw, and that is not caught here.
        val px = if (TextUtils.isEmpty(subscribe)) ListResult() else {
            Gson().fromJson(subscribe, ListResult::class.java)
        }
        val status = px.validCount
        if (status == 0) {
            binding.recyclerView.visibility = View.GONE
            binding.tvAddSubscribe.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.tvAddSubscribe.visibility = View.GONE
        }
        adapter.setList(px.items)
    }

}
