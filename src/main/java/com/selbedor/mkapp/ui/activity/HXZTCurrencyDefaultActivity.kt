/*
 * Lets the user pick one of six currency rows, marks the tapped row with a check icon and saves a
 * matching integer under PREF_CURRENCY_DEFAULT. onCreate sets the binding as content, then
 * initListeners sets the title. It also makes back finish the activity and sends each row's tap to
 * selectCurrency with its zero-based position. selectCurrency clears every row's icon before
 * drawing the new one, so at most one row shows a check.
 */
package com.selbedor.mkapp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.selbedor.mktapp.R

import base.BaseActivity

import general.SilentGate as HxztCurrencyDefaultActicityBinding

import pale.MapActivist as AppPreferences

class HXZTCurrencyDefaultActivity : BaseActivity() {
    val binding by lazy { HxztCurrencyDefaultActicityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initListeners()
    }

    /**
     * Row n is wired to position n-1; the position, not the stored value, picks the when branch.
     */
    fun initListeners() {

        binding.root.findViewById<TextView>(R.id.hxzt_default_title).text =
            getString(R.string.hxzt_setting_1)
        binding.root.findViewById<View>(R.id.hxzt_default_back).setOnClickListener {
            finish()
        }

        binding.tvCurrency1.setOnClickListener {
            selectCurrency(0)
        }


        binding.tvCurrency2.setOnClickListener {
            selectCurrency(1)
        }

        binding.tvCurrency3.setOnClickListener {
            selectCurrency(2)
        }

        binding.tvCurrency4.setOnClickListener {
            selectCurrency(3)
        }

        binding.tvCurrency5.setOnClickListener {
            selectCurrency(4)
        }

        binding.tvCurrency6.setOnClickListener {
            selectCurrency(5)
        }
    }

    /**
     * Position 0 stores 0, and positions 1 to 5 store 10 raised to (position - 1). For example,
     * position 1 stores 1, position 2 stores 10 and position 5 stores 10000. A position outside
     * 0..5 clears every icon and writes nothing.
     */
    fun selectCurrency(position: Int) {

        // Clearing all six first removes a previous check whichever row held it; this also strips
        // any other compound drawables these rows had.
        binding.tvCurrency1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.tvCurrency2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.tvCurrency3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.tvCurrency4.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.tvCurrency5.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.tvCurrency6.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        when (position) {
            0 -> {
                // The icon goes in the end slot of the relative variant, so it sits on the right
                // in left-to-right layouts and on the left in right-to-left ones.
                binding.tvCurrency1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.hxzt_icon_ok,
                    0
                )
                // Written on every tap, even when the same row is tapped again.
                AppPreferences.getInstance()
                    .putInt("PREF_CURRENCY_DEFAULT", 0)

            }
            1 -> {
                binding.tvCurrency2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.hxzt_icon_ok,
                    0
                )
                AppPreferences.getInstance()
                    .putInt("PREF_CURRENCY_DEFAULT", 1)
            }
            2 -> {
                binding.tvCurrency3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.hxzt_icon_ok,
                    0
                )
                // Position 2 stores 10, not 2; see the mapping described on selectCurrency.
                AppPreferences.getInstance()
                    .putInt("PREF_CURRENCY_DEFAULT", 10)
            }
            3 -> {
                binding.tvCurrency4.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.hxzt_icon_ok,
                    0
                )
                AppPreferences.getInstance()
                    .putInt("PREF_CURRENCY_DEFAULT", 100)
            }
            4 -> {
                binding.tvCurrency5.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.hxzt_icon_ok,
                    0
                )
                AppPreferences.getInstance()
                    .putInt("PREF_CURRENCY_DEFAULT", 1000)
            }
            5 -> {
                binding.tvCurrency6.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.hxzt_icon_ok,
                    0
                )
                AppPreferences.getInstance()
                    .putInt("PREF_CURRENCY_DEFAULT", 10000)
            }
        }
    }

    override fun initEvent() {
    }

    /**
     * Names a layout resource, while onCreate sets the content from the binding directly.
     */
    override fun getLayoutId(): Int = R.layout.hxzt_currency_default_acticity

    override fun initObserve() {
    }
}
