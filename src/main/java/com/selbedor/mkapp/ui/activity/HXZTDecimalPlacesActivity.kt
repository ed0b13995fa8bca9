/*
 * Lets the user pick one of six decimal-place rows, shows a select image on the chosen row and
 * saves the choice as a string under PREF_CURRENT_RATEDIGITS. initListeners runs from onCreate
 * after the content is set. It sets the title, makes back finish the activity and sends each row's
 * tap to selectRateDigits with its zero-based position. Unlike the currency screen, the saved
 * value is the position itself, written as text.
 */
package com.selbedor.mkapp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.selbedor.mktapp.R

import base.BaseActivity

import general.ResistPrivate as HxztDecimalPlacesBinding

import pale.MapActivist as AppPreferences

class HXZTDecimalPlacesActivity : BaseActivity() {
    val binding by lazy { HxztDecimalPlacesBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initListeners()
    }

    fun initListeners() {
        binding.root.findViewById<TextView>(R.id.hxzt_default_title).text =
            getString(R.string.hxzt_setting_2)
        binding.root.findViewById<View>(R.id.hxzt_default_back).setOnClickListener {
            finish()
        }
        // Row n maps to position n-1: llDecimal1 saves "0", llDecimal6 saves "5".
        binding.llDecimal1.setOnClickListener {
            selectRateDigits(0)
        }

        binding.llDecimal2.setOnClickListener {
            selectRateDigits(1)
        }

        binding.llDecimal3.setOnClickListener {
            selectRateDigits(2)
        }

        binding.llDecimal4.setOnClickListener {
            selectRateDigits(3)
        }

        binding.llDecimal5.setOnClickListener {
            selectRateDigits(4)
        }

        binding.llDecimal6.setOnClickListener {
            selectRateDigits(5)
        }
    }

    /**
     * Hides all six select images before showing one, so at most one is visible. A position
     * outside 0..5 leaves all hidden and saves nothing.
     */
    fun selectRateDigits(position: Int) {
        // GONE rather than INVISIBLE, so a hidden image takes no space in its row.
        binding.ivSelect1.visibility = View.GONE
        binding.ivSelect2.visibility = View.GONE
        binding.ivSelect3.visibility = View.GONE
        binding.ivSelect4.visibility = View.GONE
        binding.ivSelect5.visibility = View.GONE
        binding.ivSelect6.visibility = View.GONE
        when (position) {
            0 -> {
                binding.ivSelect1.visibility = View.VISIBLE
                // Stored with putString, so readers of this key get text from "0" to "5" and must
                // parse it if they need a number. For position 3, the stored value is "3".
                AppPreferences.getInstance()
                    .putString("PREF_CURRENT_RATEDIGITS", "0")
            }
            1 -> {
                binding.ivSelect2.visibility = View.VISIBLE
                AppPreferences.getInstance()
                    .putString("PREF_CURRENT_RATEDIGITS", "1")
            }
            2 -> {
                binding.ivSelect3.visibility = View.VISIBLE
                AppPreferences.getInstance()
                    .putString("PREF_CURRENT_RATEDIGITS", "2")
            }
            3 -> {
                binding.ivSelect4.visibility = View.VISIBLE
                AppPreferences.getInstance()
                    .putString("PREF_CURRENT_RATEDIGITS", "3")
            }
            4 -> {
                binding.ivSelect5.visibility = View.VISIBLE
                AppPreferences.getInstance()
                    .putString("PREF_CURRENT_RATEDIGITS", "4")
            }
            5 -> {
                binding.ivSelect6.visibility = View.VISIBLE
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
