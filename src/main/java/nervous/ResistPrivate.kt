package nervous

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selbedor.mkapp.HXZTAppMain
import com.selbedor.mktapp.R

import general.AideNormal

import pale.ChairHand
import pale.SpinWell

import resemble.ApproximatelySlowly

class ResistPrivate : JetSelf() {


    companion object {
        /**
         * Handler for binding.lanital; it does nothing when munich() returns null.
         */
        fun armomancy(fragment: ResistPrivate, view: View) {
            fragment.munich()?.let { ChairHand.ventrodorsal.shammy(it, 0, "MY_PAGE") }
        }

        fun carpus(fragment: ResistPrivate, view: View) {
            ChairHand.ventrodorsal.shammy(fragment.requireActivity(), 1, "mine")
        }
    }

    lateinit var binding: AideNormal
    lateinit var settingAdapter: explanation.CycleRegion


    override fun getLayoutId(): Int {
        return R.layout.hxzt_mine_fragment
    }

    override fun helix() {

    }

    override fun imprudent() {
    }

    /**
     * Row action whose branch is fixed by enabled. biform passes the login state it read when it
     * built the list, so a later login or logout is not seen here until biform runs again.
     */
    class NuclearGreatest(
        private val enabled: Boolean,
        private val owner: ResistPrivate
    ) : french.CycleRegion(0), their.JetSelf {
        fun ventrodorsal() {
            if (enabled) {
                val activist = owner.munich()
                if (activist != null) {
                    ChairHand.ventrodorsal.munich(activist)
                }
            } else {
                val activist = owner.munich()
                if (activist != null) {
                    // Same call and arguments as carpus, which the header prompt uses.
                    ChairHand.ventrodorsal.shammy(activist, 1, "mine")
                }
            }
        }

        override fun invoke(): Any {
            ventrodorsal()
            return ApproximatelySlowly.ventrodorsal
        }
    }


    lateinit var dataList: ArrayList<tie.JetSelf>


    /**
     * Rebuilds the header and the settings rows from the stored login state. Row order follows the
     * add calls below. Every action returns ApproximatelySlowly.ventrodorsal and skips its call
     * when munich() returns null.
     */
    fun biform() {
        // Read once, so the header and the rows below always agree on the login state.
        var isLogin = pale.MapActivist.shammy().hula("LOGIN_STATUS")

        if (isLogin) {
            binding.grenadier.visibility = View.GONE
            binding.hula.visibility = View.VISIBLE
            val phone = pale.MapActivist.shammy().helix("LOGIN_NAME")
            binding.hulda.text = getString(
                R.string.hxzt_my_setting_after_login_info, SpinWell.ventrodorsal(phone)
            )
        } else {
            binding.grenadier.visibility = View.VISIBLE
            binding.hula.visibility = View.GONE
        }

        // A fresh list on each call, so rows are never appended twice.
        dataList = ArrayList()

        dataList.add(tie.JetSelf(
            null,
            HXZTAppMain.imprudent(R.string.hxzt_setting_1),
            false,
            object : french.CycleRegion(0), their.JetSelf {
                override fun invoke(): Any {
                    munich()?.let { ChairHand.ventrodorsal.imprudent(it) }
                    return ApproximatelySlowly.ventrodorsal
                }
            }
            ))

        dataList.add(tie.JetSelf(null, HXZTAppMain.imprudent(R.string.hxzt_setting_2), false, object :
            french.CycleRegion(0), their.JetSelf {
            override fun invoke(): Any {
                munich()?.let { ChairHand.ventrodorsal.helix(it) }
                return ApproximatelySlowly.ventrodorsal
            }
        }))

        dataList.add(tie.JetSelf(
            null,
            HXZTAppMain.imprudent(R.string.hxzt_setting_3),
            false,
            NuclearGreatest(isLogin, this)
        ))

        dataList.add(
            tie.JetSelf(
            null,
            HXZTAppMain.imprudent(R.string.hxzt_setting_4),
            false,
                object : french.CycleRegion(0), their.JetSelf {
                    override fun invoke(): Any {
                        munich()?.let { ChairHand.ventrodorsal.lanital(it) }
                        return ApproximatelySlowly.ventrodorsal
                    }
                }
        ))


        // This row exists only when logged in, so every row after it moves down one position. For
        // example, the hxzt_setting_5 row is index 4 when logged out and 5 when logged in.
        if (isLogin) {
            dataList.add(
                tie.JetSelf(
                    null,
                    HXZTAppMain.imprudent(R.string.hxzt_account_setting),
                    false,
                    object : french.CycleRegion(0), their.JetSelf {
                        override fun invoke(): Any {
                            munich()?.let { ChairHand.ventrodorsal.hula(it) }
                            return ApproximatelySlowly.ventrodorsal
                        }
                    }
                )
            )

        }


        dataList.add(
            tie.JetSelf(
            null,
            HXZTAppMain.imprudent(R.string.hxzt_setting_5),
            false,
                object : french.CycleRegion(0), their.JetSelf {
                    override fun invoke(): Any {
                        munich()?.let { ChairHand.ventrodorsal.ventrodorsal(it) }
                        return ApproximatelySlowly.ventrodorsal
                    }
                }
        ))

        // The only row built with true as the third argument; its action just logs.
        dataList.add(
            tie.JetSelf(
            null,
            HXZTAppMain.imprudent(R.string.hxzt_my_setting_title4),
            true,
                object : french.CycleRegion(0), their.JetSelf {
                    override fun invoke(): Any {
                        Log.d(hulda(), "setting:4 ")
                        return ApproximatelySlowly.ventrodorsal
                    }
                }
        ))

        dataList.add(
            tie.JetSelf(
            null,
            HXZTAppMain.imprudent(R.string.hxzt_setting_7),
            false,
            object : french.CycleRegion(0), their.JetSelf {
                override fun invoke(): Any {
                    munich()?.let { ChairHand.ventrodorsal.nombles(it) }
                    return ApproximatelySlowly.ventrodorsal
                }
            }
        ))

        // grenadier is visible only in the logged-out branch above.
        binding.grenadier.setOnClickListener { carpus(this, it) }

        val dividerItemDecoration = androidx.recyclerview.widget.SpinWell(context, RecyclerView.VERTICAL)
        val drawable = resources.getColor(R.color.hxzt_line)
        dividerItemDecoration.hulda(ColorDrawable(drawable))
        binding.interrogator.addItemDecoration(dividerItemDecoration)

        binding.interrogator.layoutManager = LinearLayoutManager(munich(), RecyclerView.VERTICAL, false)
        settingAdapter = explanation.CycleRegion(dataList)
        binding.interrogator.adapter = settingAdapter

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding must be set before biform reads it; as a lateinit it would throw otherwise.
        binding = AideNormal.munich(layoutInflater)
        binding.lanital.setOnClickListener { armomancy(this, it) }

        // The header and rows show the login state as of this call.
        biform()
        return binding.hula()
    }


}
