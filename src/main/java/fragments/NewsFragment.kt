/*
 * Shows a news list: onCreateView inflates the binding, attaches an empty NewsAdapter and
 * immediately requests news, whose result replaces the adapter's list. Like the other fragments,
 * it bypasses the base class's layout inflation and hooks.
 */
package fragments

import explanation.NewsAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selbedor.mktapp.R
import general.SoupIncrease as NewsFragmentBinding
import operating.WishMoral as ListResult

class NewsFragment : BaseFragment() {

    private lateinit var binding: NewsFragmentBinding
    private lateinit var adapter: NewsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewsFragmentBinding.inflate(layoutInflater)

        setupAdapter()
        setupListeners()

        return binding.root
    }

    override val layoutId: Int
        get() = R.layout.hxzt_news_fragment
    override fun initViews() {

    }

    override fun initData() {

    }

    private fun setupAdapter() {
        adapter = NewsAdapter(ArrayList())
        binding.recyclerView.adapter = adapter
        // Runs once per view creation, so recreating the view fetches the list again.
        loadNews(844, 0L)
    }

    private fun setupListeners() {

    }

    private fun loadNews(code: Int, time: Long) {
        val news = pale.HttpUtils()
        // Asks for 10 items; the result is cast to ListResult, a failed cast or any other
        // exception is swallowed, and a null result is only logged.
        news.getNewsList(activity, code, 10, time, "", object : operating.SilentGate<Any?> {
            override fun onResult(any: Any?) {
                try {
                    val px = any as ListResult?
                    if (px != null) {
                        bindNews(px)
                    } else {
                        Log.e(
                            tagName,
                            "资讯列表 ：$px"
                        )
                    }
                } catch (e: Exception) {
                }
            }

            // Failures reported through onField are ignored, leaving the list empty.
            override fun onField(code: String, msg: String) {

            }
        })
    }

    private fun bindNews(px: ListResult) {
        adapter.setList(px.items)
    }

}
