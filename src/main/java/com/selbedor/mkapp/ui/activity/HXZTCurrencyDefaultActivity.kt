package com.selbedor.mkapp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.selbedor.mktapp.R

import base.BaseActivity

import databinding.HxztCurrencyDefaultActicityBinding

import util.AppPreferences

class HXZTCurrencyDefaultActivity : BaseActivity() {
    val binding by lazy { HxztCurrencyDefaultActicityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The saved choice is not read back here, so no row shows a checkmark until one is tapped.
        initListeners()
    }

    fun initListeners() {

        binding.root.findViewById<TextView>(R.id.hxzt_default_title).text =
            getString(R.string.hxzt_setting_1)
        binding.root.findViewById<View>(R.id.hxzt_default_back).setOnClickListener {
            finish()
        }

        binding.currencyZero.setOnClickListener {
            selectCurrency(0)
        }


        binding.currencyOne.setOnClickListener {
            selectCurrency(1)
        }

        binding.currencyTen.setOnClickListener {
            selectCurrency(2)
        }

        binding.currencyHundred.setOnClickListener {
            selectCurrency(3)
        }

        binding.currencyThousand.setOnClickListener {
            selectCurrency(4)
        }

        binding.currencyTenThousand.setOnClickListener {
            selectCurrency(5)
        }
    }

    /**
     * Maps a row position to the stored value. Positions 0 and 1 store 0 and 1, and positions 2 to
     * 5 store 10, 100, 1000 and 10000, so position 3 saves 100. Any other position clears every
     * mark and saves nothing.
     */
    fun selectCurrency(position: Int) {

        // Clear every row first so that only the tapped row keeps the checkmark.
        binding.currencyZero.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.currencyOne.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.currencyTen.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.currencyHundred.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.currencyThousand.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.currencyTenThousand.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        when (position) {
            0 -> {
                // The checkmark goes in the end slot, which is the right side in left-to-right
                // layouts and the left side in right-to-left ones.
                binding.currencyZero.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.hxzt_icon_ok,
                    0
                )
                // Saved as an int, so readers of this key must use the int getter.
                AppPreferences.getInstance()
                    .putInt("PREF_CURRENCY_DEFAULT", 0)

            }
            1 -> {
                binding.currencyOne.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.hxzt_icon_ok,
                    0
                )
                AppPreferences.getInstance()
                    .putInt("PREF_CURRENCY_DEFAULT", 1)
            }
            2 -> {
                binding.currencyTen.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.hxzt_icon_ok,
                    0
                )
                AppPreferences.getInstance()
                    .putInt("PREF_CURRENCY_DEFAULT", 10)
            }
            3 -> {
                binding.currencyHundred.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.hxzt_icon_ok,
                    0
                )
                AppPreferences.getInstance()
                    .putInt("PREF_CURRENCY_DEFAULT", 100)
            }
            4 -> {
                binding.currencyThousand.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.hxzt_icon_ok,
                    0
                )
                AppPreferences.getInstance()
                    .putInt("PREF_CURRENCY_DEFAULT", 1000)
            }
            5 -> {
                binding.currencyTenThousand.setCompoundDrawablesRelativeWithIntrinsicBounds(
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

    override fun getLayoutId(): Int = R.layout.hxzt_currency_default_acticity

    override fun initObserve() {
    }
}
