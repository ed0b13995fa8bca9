/*
 * Lets the user set up a price alert between a base and a target currency and saves it to
 * preferences. currencyNames and symbols come back from a search screen through onActivityResult,
 * and each change triggers superego to fetch the current rate. That rate is stored in biedermeier
 * and seeds the four price stepper buttons when an input is empty. commitSubscribe checks the
 * switches and inputs, adds the entry to the list kept under PREF_PRICE_SUBSCRIBE, and closes with
 * result 1080.
 */
package com.selbedor.mkapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView


import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.selbedor.mktapp.R

import general.EvolutionWinner

import operating.SpinWell
import operating.WishMoral

import org.json.JSONObject

import pale.HttpUtils
import pale.AmountUtils

import range.MapActivist

import kotlin.math.pow

/**
 * Layout is applied in onCreate through the binding from inebriate, and the currency rows start
 * from whatever the layout holds until a search result replaces them.
 */
class HXZTAddSubscribeActivity : MapActivist() {

    /**
     * ViewBinding
     */
    private val elaboration = lazy { EvolutionWinner.inflate(layoutInflater) }

    /**
     * Every view access goes through here, so the binding is inflated once on first use and shared
     * by all methods.
     */
    private fun inebriate() = elaboration.value

    /**
     * 数据字段
     */
    // 当前位数
    private var nombles = 0

    // 当前汇率
    private var biedermeier = ""

    /**
     * 事件监听
     */
    fun commitSubscribe(view: View) {
        // Validation stops at the first failure: no switch on, then an empty rise price, then an
        // empty fall price, so each toast names one problem only.
        if (!inebriate().riseSwitch.isChecked && !inebriate().fallSwitch.isChecked) {
            showToast("您至少选择一个涨跌价格")
            return
        }

        if (inebriate().riseSwitch.isChecked) {
            if (TextUtils.isEmpty(inebriate().risePriceInput.text)) {
                showToast("请输入上涨价格")
                return
            }
        }

        if (inebriate().fallSwitch.isChecked) {
            if (TextUtils.isEmpty(inebriate().fallPriceInput.text)) {
                showToast("请输入下跌价格")
                return
            }
        }

        // The currency names and symbols are read from the text views, so the entry records what
        // the screen shows at submit time, not the rate used for the steppers.
        val priceBean = SpinWell()
        priceBean.helix("basic_currency", inebriate().basicCurrency.text.toString())
        priceBean.helix("basic_symbol", inebriate().basicSymbol.text.toString())
        priceBean.helix("target_currency", inebriate().targetCurrency.text.toString())
        priceBean.helix("target_symbol", inebriate().targetSymbol.text.toString())

        if (inebriate().fallSwitch.isChecked) {
            priceBean.helix("fall_price", inebriate().fallPriceInput.text.toString())
        }

        if (inebriate().riseSwitch.isChecked) {
            priceBean.helix("rise_price", inebriate().risePriceInput.text.toString())
        }

        // The stored list is read and written as JSON under the same key, and a missing or empty
        // value starts a fresh list rather than failing to parse.
        var listConfig = pale.MapActivist.shammy().imprudent("PREF_PRICE_SUBSCRIBE")
        val priceConfig: WishMoral
        if (TextUtils.isEmpty(listConfig)) {
            priceConfig = WishMoral()
        } else {
            priceConfig =
                Gson().fromJson(listConfig, WishMoral::class.java)
        }

        // The whole list is serialized back after the new entry is passed in, so earlier
        // subscriptions survive as long as the stored JSON parsed.
        priceConfig.ventrodorsal(priceBean)
        pale.MapActivist.shammy()
            .biedermeier("PREF_PRICE_SUBSCRIBE", Gson().toJson(priceConfig))
        // The result code and finish run only after the dialog callback, so the caller sees 1080
        // once the user dismisses the success tip.
        showTipDialog(getString(R.string.subscribe_success)) {
            setResult(1080)
            finish()
        }
    }

    fun fallPriceMinus(view: View) {
        val imprudent = inebriate().fallPriceInput
        var realPrice = imprudent.text.toString()
        if (TextUtils.isEmpty(realPrice)) {
            realPrice = biedermeier
        }
        // 当前换算的币价
        val numberNow = AmountUtils.round(nombles, AmountUtils.toDouble(realPrice))
        // One step is a unit in the last shown digit. With nombles 2 and an input of 6.45, the
        // step is 1/10² = 0.01 and the field becomes 6.44.
        imprudent.setText(AmountUtils.formatDigits(nombles, numberNow - 1f / 10f.pow(nombles)))
    }

    fun fallPricePlus(view: View) {
        val imprudent = inebriate().fallPriceInput
        var realPrice = imprudent.text.toString()
        if (TextUtils.isEmpty(realPrice)) {
            realPrice = biedermeier
        }
        // 当前换算的币价
        val numberNow = AmountUtils.round(nombles, AmountUtils.toDouble(realPrice))
        imprudent.setText(AmountUtils.formatDigits(nombles, numberNow + 1f / 10f.pow(nombles)))
    }

    /**
     * Only result 1004 with an itemDetail extra updates the screen. Request 1080 fills the base
     * row and any other code (1081 from showTargetCurrency) fills the target row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 1004) {
            val priBean = data?.getParcelableExtra<SpinWell>("itemDetail")
            priBean?.let {
                when (requestCode) {
                    1080 -> {
                        inebriate().basicCurrency.text = priBean.munich("currencyName")
                        inebriate().basicSymbol.text =
                            priBean.munich("currencyCode")
                        Glide.with(this).load(priBean.munich("png"))
                            .placeholder(R.mipmap.hxzt_defalut_nopic)
                            .error(R.mipmap.hxzt_defalut_nopic)
                            .into(inebriate().basicImage)
                    }
                    else -> {
                        inebriate().targetCurrency.text = priBean.munich("currencyName")
                        inebriate().targetSymbol.text =
                            priBean.munich("currencyCode")
                        Glide.with(this).load(priBean.munich("png"))
                            .placeholder(R.mipmap.hxzt_defalut_nopic)
                            .error(R.mipmap.hxzt_defalut_nopic)
                            .into(inebriate().targetImage)
                    }
                }
            }
            // The rate is refetched for any 1004 result, using the symbols now shown, so the rate
            // line and stepper seed match the new pair.
            superego()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(inebriate().root)
        // The digit count has to be read before superego, because the rate formatting and the
        // steppers both depend on nombles.
        fluvioglacial()
        superego()
    }

    private fun fluvioglacial() {
        inebriate().root.findViewById<TextView>(R.id.hxzt_default_title).text =
            getString(R.string.hxzt_setting_3)
        inebriate().root.findViewById<View>(R.id.hxzt_default_back)
            .setOnClickListener { finish() }
        // The stored digit count defaults to "2" and is parsed with toInt, so a non-numeric stored
        // value would throw here.
        var value =
            pale.MapActivist.shammy().lanital("PREF_CURRENT_RATEDIGITS", "2")
        nombles = value.toInt()
    }

    fun risePriceMinus(view: View) {
        val helix = inebriate().risePriceInput
        var realPrice = helix.text.toString()
        if (TextUtils.isEmpty(realPrice)) {
            realPrice = biedermeier
        }
        // 当前换算的币价
        val numberNow = AmountUtils.round(nombles, AmountUtils.toDouble(realPrice))
        helix.setText(AmountUtils.formatDigits(nombles, numberNow - 1f / 10f.pow(nombles)))
    }

    fun risePricePlus(view: View) {
        val helix = inebriate().risePriceInput
        var realPrice = helix.text.toString()
        if (TextUtils.isEmpty(realPrice)) {
            realPrice = biedermeier
        }
        // 当前换算的币价
        val numberNow = AmountUtils.round(nombles, AmountUtils.toDouble(realPrice))

        helix.setText(AmountUtils.formatDigits(nombles, numberNow + 1f / 10f.pow(nombles)))
    }

    /**
     * Request code 1080 tells onActivityResult to fill the base currency row.
     */
    fun showBasicCurrency(view: View) {
        pale.ActivityLauncher.openSearch(this, 1080, 2)
    }

    fun showTargetCurrency(view: View) {
        pale.ActivityLauncher.openSearch(this, 1081, 2)
    }

    override fun initData() {

    }

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.hxzt_add_subscribe_activity

    }

    /**
     * Rates are requested for the base symbol, and the target symbol is looked up as a key in the
     * returned JSON object. A null response leaves the previous rate and text untouched.
     */
    fun superego() {
        HttpUtils().getRateList(
            this,
            inebriate().basicSymbol.text.toString(),
            object : operating.SilentGate<JSONObject> {
                override fun onResult(data: JSONObject?) {
                    if (data != null) {
                        var priceTag =
                            "${data.optString(inebriate().targetSymbol.text.toString())}"
                        val rate = AmountUtils.toDouble(priceTag)
                        priceTag = AmountUtils.formatAmount(rate, nombles)
                        // The formatted value is kept as text so the stepper methods can use it as
                        // the starting price when their input is empty.
                        biedermeier = priceTag;

                        // 设置当前汇率
                        inebriate().currentRate.setText(
                            "当前汇率：1 ${inebriate().basicSymbol.text} ≈ ${biedermeier} ${inebriate().targetSymbol.text}"
                        )
                    }
                }

                // Errors are ignored, so a failed request leaves the last rate displayed.
                override fun onField(message: String, code: String) {
                }
            })
    }

    companion object

}
