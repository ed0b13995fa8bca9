package com.selbedor.mkapp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.selbedor.mktapp.R

import base.BaseActivity

import databinding.HxztDecimalPlacesBinding

import util.AppPreferences

class HXZTDecimalPlacesActivity : BaseActivity() {
    val binding by lazy { HxztDecimalPlacesBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The saved choice is not read back here, so no mark reflects it until a row is tapped.
        initListeners()
    }

    fun initListeners() {
        binding.root.findViewById<TextView>(R.id.hxzt_default_title).text =
            getString(R.string.hxzt_setting_2)
        binding.root.findViewById<View>(R.id.hxzt_default_back).setOnClickListener {
            finish()
        }
        binding.digitsZero.setOnClickListener {
            selectRateDigits(0)
        }

        binding.digitsOne.setOnClickListener {
            selectRateDigits(1)
        }

        binding.digitsTwo.setOnClickListener {
            selectRateDigits(2)
        }

        binding.digitsThree.setOnClickListener {
            selectRateDigits(3)
        }

        binding.digitsFour.setOnClickListener {
            selectRateDigits(4)
        }

        binding.digitsFive.setOnClickListener {
            selectRateDigits(5)
        }
    }

    /**
     * Position equals the digit count, saved as the String "0" to "5" rather than an int, so
     * readers of PREF_CURRENT_RATEDIGITS must read a string. A position outside 0 to 5 hides every
     * mark and saves nothing.
     */
    fun selectRateDigits(position: Int) {
        // Hide every mark first so that only the chosen row shows one.
        binding.checkZero.visibility = View.GONE
        binding.checkOne.visibility = View.GONE
        binding.checkTwo.visibility = View.GONE
        binding.checkThree.visibility = View.GONE
        binding.checkFour.visibility = View.GONE
        binding.checkFive.visibility = View.GONE
        when (position) {
            0 -> {
                binding.checkZero.visibility = View.VISIBLE
                AppPreferences.getInstance()
                    .putString("PREF_CURRENT_RATEDIGITS", "0")
            }
            1 -> {
                binding.checkOne.visibility = View.VISIBLE
                AppPreferences.getInstance()
                    .putString("PREF_CURRENT_RATEDIGITS", "1")
            }
            2 -> {
                binding.checkTwo.visibility = View.VISIBLE
                AppPreferences.getInstance()
                    .putString("PREF_CURRENT_RATEDIGITS", "2")
            }
            3 -> {
                binding.checkThree.visibility = View.VISIBLE
                AppPreferences.getInstance()
                    .putString("PREF_CURRENT_RATEDIGITS", "3")
            }
            4 -> {
                binding.checkFour.visibility = View.VISIBLE
                AppPreferences.getInstance()
                    .putString("PREF_CURRENT_RATEDIGITS", "4")
            }
            5 -> {
                binding.checkFive.visibility = View.VISIBLE
                AppPreferences.getInstance()
                    .putString("PREF_CURRENT_RATEDIGITS", "5")
            }
        }
    }

    override fun initEvent() {
    }

    override fun getLayoutId(): Int = R.layout.hxzt_decimal_places

    override fun initObserve() {
    }
}
