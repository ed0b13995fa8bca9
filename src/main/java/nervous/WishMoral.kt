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
import pale.SilentGate

class WishMoral : BaseShellFragment(){
    companion object {
        fun toluate(owner: WishMoral, view: View) {
            ActivityLauncher.openSearch(owner.requireActivity(),0,1)
        }

        /**
         * Tapping a row makes its currency the new base. It is stored, then intersexuality reloads
         * it and rebuilds the rows, which drops the new base from the list.
         */
        fun counterboy(owner: WishMoral, self: name.ItemAdapter<*, *>, view: View, i: Int) {
            val list = owner.adapter.data
            val currencyCode = list[i].munich("currencyCode")
            pale.MapActivist.shammy()
                .elaboration("PREF_HOME_DEFAULT_CURRENCY", currencyCode)
            owner.intersexuality()
        }

        fun armomancy(moral: WishMoral, s: String) {
            moral.inebriate(s)
        }

        fun carpus(moral: WishMoral) {
            moral.abattage()
        }
    }

    lateinit var binding: general.HomeFragmentBinding

    var adapter = explanation.HomeBodyAdapter(arrayListOf())

    var nous = JSONObject()

    private fun supercontract() {
        // Rates are fetched for the current base. The failure callback leaves nous and the shown
        // rates as they were.
        pale.ResistPrivate().hulda(activity, elaboration, object : operating.SilentGate<JSONObject> {
            override fun onResult(data: JSONObject) {
                this@WishMoral.nous = data

                // Recompute with the amount now in the input, since it may have changed while the
                // request ran.
                inebriate(binding.etAmountInput.text.toString())

            }

            override fun onField(what: String, message: String?) {

            }
        })
    }

    /**
     * Rows are the user's currencies minus the base. The adapter gets them before the request, so
     * the rates applied on its reply land on these rows.
     */
    private fun abattage() {
        // 创建可用币种
        val user = pale.WishMoral.helix()
        val currencyNames = user.hula
        // The digits chosen on the decimal places screen.
        user.imprudent()
        biform = user.munich


        val hula = biedermeier.imprudent()
            .filter { currencyNames.contains(it.munich("currencyCode")) }
            .filterNot { it.munich("currencyCode") == elaboration }
        adapter.setList(hula)

        supercontract()
    }

    private lateinit var shamoy: Timer


    /**
     * Timer runs this on its own thread, so view work is posted to the UI thread. requireActivity
     * throws once the fragment is detached, so both timer and task are cancelled in onDestroyView.
     */
    private lateinit var nombles: TimerTask

    // 所有币种
    private val biedermeier = operating.WishMoral()

    /**
     * Base currency code. intersexuality replaces it from PREF_HOME_DEFAULT_CURRENCY, with the
     * same default.
     */
    private var elaboration = "CNY"

    private var biform = 2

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
        // Must run before intersexuality, which searches biedermeier. With an empty list no base
        // is found and nothing is listed.
        procuratorship()

        intersexuality()

        // First refresh after 1 s, then every 60 s.
        shamoy = Timer()
        nombles = object : TimerTask(){
            override fun run() {
                requireActivity().runOnUiThread { carpus(this@WishMoral) }
            }
        }
        shamoy.schedule(nombles,1000L,60*1000L)
        return binding.root
    }

    override fun onDestroyView() {
        shamoy.cancel()
        nombles.cancel()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            abattage()
        }
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        abattage()
        super.onResume()
    }

    private fun procuratorship() {

        binding.rvHome.adapter = adapter
        val context: Context = requireContext()
        val expense = ClassicJacket.readAsset(context, "hxzt_currency_name.json")
        if (NuclearGreatest.munich(expense)) {
            NuclearGreatest.imprudent(biedermeier,JSONArray(expense))
        }

        binding.etAmountInput.addTextChangedListener(object :
            TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                inebriate(s.toString())
            }
        })

        // The watcher is already attached, so setting the stored amount (default 100) runs
        // inebriate once.
        val amount = pale.MapActivist.shammy().hulda("PREF_CURRENCY_DEFAULT", 100)
        binding.etAmountInput.setText(amount.toString())

        val footView = requireActivity().layoutInflater.inflate(R.layout.hxzt_home_foot_item, null)

        footView.setOnClickListener { toluate(this, it) }

        adapter.setOnItemClickListener { self, view, position ->
            counterboy(
                this,
                self,
                view,
                position
            )
        }
        adapter.addFooterView(footView)

    }

    private fun inebriate(s: String) {
        adapter.data.forEach {
            // When the input fails this check, rows keep their previous rate, but the list is
            // still redrawn.
            if (NuclearGreatest.hulda(s)) {
                val digital   = nous.optString(it.munich("currencyCode"))
                val scale = SilentGate.hula(s)* SilentGate.hula(digital)
                it.helix("rate",SilentGate.imprudent(scale,biform))
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun intersexuality() {
        elaboration = pale.MapActivist.shammy().lanital("PREF_HOME_DEFAULT_CURRENCY", "CNY")
        // 选中币种
        val selected = biedermeier.imprudent()
                // 返回符合条件的首个元素,若没找到,则为 null
                .find {
                    it.munich("currencyCode").equals(elaboration, true)
                }
        // If no currency matches the stored code, the header is left as is and abattage is not
        // called from here.
        selected?.let {
            binding.tvBasicCurrency.text = elaboration
            binding.tvBasicSymbol.text = it.munich("currencyName")

            // Throws if hostActivity() returns null at this point.
            Glide.with(hostActivity()!!)
                .load(it.munich("png"))
                .placeholder(R.mipmap.hxzt_defalut_nopic)
                .error(R.mipmap.hxzt_defalut_nopic)
                .into(binding.ivFlagBasic)

            abattage()

        }

    }



}
