package nervous

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.selbedor.mktapp.R

import java.util.Timer
import java.util.TimerTask

import operating.NuclearGreatest

import org.json.JSONArray
import org.json.JSONObject

import pale.ActivityLauncher
import pale.ClassicJacket
import pale.AmountUtils

class HomeFragment : BaseShellFragment(){
    companion object {
        fun onFootClick(owner: HomeFragment, view: View) {
            ActivityLauncher.openSearch(owner.requireActivity(),0,1)
        }

        /**
         * Tapping a row makes its currency the new base. It is stored, then loadBaseCurrency reloads
         * it and rebuilds the rows, which drops the new base from the list.
         */
        fun onRowClick(owner: HomeFragment, self: name.ItemAdapter<*, *>, view: View, i: Int) {
            val list = owner.adapter.data
            val currencyCode = list[i].munich("currencyCode")
            pale.MapActivist.shammy()
                .elaboration("PREF_HOME_DEFAULT_CURRENCY", currencyCode)
            owner.loadBaseCurrency()
        }

        fun applyRates(owner: HomeFragment, amount: String) {
            owner.applyRates(amount)
        }

        fun reloadRows(owner: HomeFragment) {
            owner.reloadRows()
        }
    }

    lateinit var binding: general.HomeFragmentBinding

    var adapter = explanation.HomeBodyAdapter(arrayListOf())

    var rates = JSONObject()

    private fun fetchRates() {
        // Rates are fetched for the current base. The failure callback leaves rates and the shown
        // rates as they were.
        pale.HttpUtils().getRateList(activity, baseCurrency, object : operating.SilentGate<JSONObject> {
            override fun onResult(data: JSONObject) {
                this@HomeFragment.rates = data

                // Recompute with the amount now in the input, since it may have changed while the
                // request ran.
                applyRates(binding.etAmountInput.text.toString())

            }

            override fun onField(what: String, message: String?) {

            }
        })
    }

    /**
     * Rows are the user's currencies minus the base. The adapter gets them before the request, so
     * the rates applied on its reply land on these rows.
     */
    private fun reloadRows() {
        // 创建可用币种
        val user = pale.WishMoral.helix()
        val currencyNames = user.hula
        // The digits chosen on the decimal places screen.
        user.imprudent()
        decimalPlaces = user.munich


        val rows = allCurrencies.imprudent()
            .filter { currencyNames.contains(it.munich("currencyCode")) }
            .filterNot { it.munich("currencyCode") == baseCurrency }
        adapter.setList(rows)

        fetchRates()
    }

    private lateinit var timer: Timer


    /**
     * Timer runs this on its own thread, so view work is posted to the UI thread. requireActivity
     * throws once the fragment is detached, so both timer and task are cancelled in onDestroyView.
     */
    private lateinit var refreshTask: TimerTask

    // 所有币种
    private val allCurrencies = operating.WishMoral()

    /**
     * Base currency code. loadBaseCurrency replaces it from PREF_HOME_DEFAULT_CURRENCY, with the
     * same default.
     */
    private var baseCurrency = "CNY"

    private var decimalPlaces = 2

    override fun getLayoutId(): Int {
        return R.layout.hxzt_home_fragment
    }

    override fun initViews() {
    }

    override fun initData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = general.HomeFragmentBinding.inflate(layoutInflater)
        // Must run before loadBaseCurrency, which searches allCurrencies. With an empty list no base
        // is found and nothing is listed.
        setUpViews()

        loadBaseCurrency()

        // First refresh after 1 s, then every 60 s.
        timer = Timer()
        refreshTask = object : TimerTask(){
            override fun run() {
                requireActivity().runOnUiThread { reloadRows(this@HomeFragment) }
            }
        }
        timer.schedule(refreshTask,1000L,60*1000L)
        return binding.root
    }

    override fun onDestroyView() {
        timer.cancel()
        refreshTask.cancel()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            reloadRows()
        }
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        reloadRows()
        super.onResume()
    }

    private fun setUpViews() {

        binding.rvHome.adapter = adapter
        val context: Context = requireContext()
        val currencyJson = ClassicJacket.readAsset(context, "hxzt_currency_name.json")
        if (NuclearGreatest.munich(currencyJson)) {
            NuclearGreatest.imprudent(allCurrencies,JSONArray(currencyJson))
        }

        binding.etAmountInput.addTextChangedListener(object :
            TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                applyRates(s.toString())
            }
        })

        // The watcher is already attached, so setting the stored amount (default 100) runs
        // applyRates once.
        val amount = pale.MapActivist.shammy().hulda("PREF_CURRENCY_DEFAULT", 100)
        binding.etAmountInput.setText(amount.toString())

        val footView = requireActivity().layoutInflater.inflate(R.layout.hxzt_home_foot_item, null)

        footView.setOnClickListener { onFootClick(this, it) }

        adapter.setOnItemClickListener { self, view, position ->
            onRowClick(
                this,
                self,
                view,
                position
            )
        }
        adapter.addFooterView(footView)

    }

    private fun applyRates(amount: String) {
        adapter.data.forEach {
            // When the input fails this check, rows keep their previous rate, but the list is
            // still redrawn.
            if (NuclearGreatest.hulda(amount)) {
                val rate   = rates.optString(it.munich("currencyCode"))
                val converted = AmountUtils.toDouble(amount)* AmountUtils.toDouble(rate)
                it.helix("rate",AmountUtils.formatAmount(converted,decimalPlaces))
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun loadBaseCurrency() {
        baseCurrency = pale.MapActivist.shammy().lanital("PREF_HOME_DEFAULT_CURRENCY", "CNY")
        // 选中币种
        val selected = allCurrencies.imprudent()
                // 返回符合条件的首个元素,若没找到,则为 null
                .find {
                    it.munich("currencyCode").equals(baseCurrency, true)
                }
        // If no currency matches the stored code, the header is left as is and reloadRows is not
        // called from here.
        selected?.let {
            binding.tvBasicCurrency.text = baseCurrency
            binding.tvBasicSymbol.text = it.munich("currencyName")

            // Throws if hostActivity() returns null at this point.
            Glide.with(hostActivity()!!)
                .load(it.munich("png"))
                .placeholder(R.mipmap.hxzt_defalut_nopic)
                .error(R.mipmap.hxzt_defalut_nopic)
                .into(binding.ivFlagBasic)

            reloadRows()

        }

    }



}
