/*
 * Builds the profile and settings screen. onCreateView inflates the binding, wires the
 * not-logged-in button and calls biform, which reads the stored login flag once, switches between
 * the two headers, builds a fresh list of tie.ListItem rows and attaches it to the RecyclerView
 * with a divider. Each row carries a click action that opens a screen through ActivityLauncher.
 * The nested NuclearGreatest class is one such action, and it picks its target from the login flag
 * passed in when the rows are built.
 */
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

import pale.ActivityLauncher
import pale.SpinWell


class ResistPrivate : BaseShellFragment() {


    companion object {
        /**
         * Handler for binding.lanital; it does nothing when hostActivity() returns null.
         */
        fun armomancy(fragment: ResistPrivate, view: View) {
            fragment.hostActivity()?.let { ActivityLauncher.openLogin(it, 0, "MY_PAGE") }
        }

        fun carpus(fragment: ResistPrivate, view: View) {
            // requireActivity throws IllegalStateException if the fragment is not attached, unlike
            // armomancy, which skips the call when hostActivity() is null.
            ActivityLauncher.openLogin(fragment.requireActivity(), 1, "mine")
        }
    }

    lateinit var binding: AideNormal
    lateinit var settingAdapter: explanation.SettingAdapter


    override fun getLayoutId(): Int {
        return R.layout.hxzt_mine_fragment
    }

    override fun initViews() {

    }

    override fun initData() {
    }

    /**
     * A callable row action; because it implements () -> Unit it can be passed where the other
     * rows pass lambdas. The login flag is fixed at construction, so the row keeps its target
     * until biform builds the rows again.
     */
    class NuclearGreatest(
        private val enabled: Boolean,
        private val owner: ResistPrivate
    ) : () -> Unit {
        fun ventrodorsal() {
            if (enabled) {
                val activist = owner.hostActivity()
                if (activist != null) {
                    ActivityLauncher.openAddSubscribe(activist)
                }
            } else {
                val activist = owner.hostActivity()
                if (activist != null) {
                    ActivityLauncher.openLogin(activist, 1, "mine")
                }
            }
        }

        override fun invoke() {
            ventrodorsal()
        }
    }


    lateinit var dataList: ArrayList<tie.ListItem>


    /**
     * Rebuilds the header and the settings rows from the stored login state. Row order follows the
     * add calls below. Every action skips its call
     * when hostActivity() returns null.
     */
    fun biform() {
        // This single read decides both the header shown and whether the account settings row is
        // added, so the two always agree within one call.
        var isLogin = pale.MapActivist.shammy().hula("LOGIN_STATUS")

        if (isLogin) {
            binding.notLoginHeader.visibility = View.GONE
            binding.afterLoginHeader.visibility = View.VISIBLE
            val phone = pale.MapActivist.shammy().helix("LOGIN_NAME")
            // The stored login name is passed through SpinWell.ventrodorsal before it is put into
            // the string resource.
            binding.afterLoginUserInfo.text = getString(
                R.string.hxzt_my_setting_after_login_info, SpinWell.ventrodorsal(phone)
            )
        } else {
            binding.notLoginHeader.visibility = View.VISIBLE
            binding.afterLoginHeader.visibility = View.GONE
        }

        // A new list is made on every call, and the adapter created further down replaces the
        // previous one.
        dataList = ArrayList()

        dataList.add(tie.ListItem(
            null,
            HXZTAppMain.imprudent(R.string.hxzt_setting_1),
            false,
            {
                    hostActivity()?.let { ActivityLauncher.openCurrencyDefault(it) }
                }
            ))

        dataList.add(tie.ListItem(null, HXZTAppMain.imprudent(R.string.hxzt_setting_2), false, {
                    hostActivity()?.let { ActivityLauncher.openDecimalPlaces(it) }
                }))

        // When logged in, this row opens the add-subscription screen; otherwise it opens login
        // with 1 and "mine".
        dataList.add(tie.ListItem(
            null,
            HXZTAppMain.imprudent(R.string.hxzt_setting_3),
            false,
            NuclearGreatest(isLogin, this)
        ))

        dataList.add(
            tie.ListItem(
            null,
            HXZTAppMain.imprudent(R.string.hxzt_setting_4),
            false,
                {
                    hostActivity()?.let { ActivityLauncher.openGuide(it) }
                }
        ))


        // Added only when logged in, so every later row sits one position lower, for example the
        // company info row moves from index 4 to index 5.
        if (isLogin) {
            dataList.add(
                tie.ListItem(
                    null,
                    HXZTAppMain.imprudent(R.string.hxzt_account_setting),
                    false,
                    {
                    hostActivity()?.let { ActivityLauncher.openAccountSettings(it) }
                }
                )
            )

        }


        dataList.add(
            tie.ListItem(
            null,
            HXZTAppMain.imprudent(R.string.hxzt_setting_5),
            false,
                {
                    hostActivity()?.let { ActivityLauncher.openCompanyInfo(it) }
                }
        ))

        dataList.add(tie.ListItem(null, HXZTAppMain.imprudent(R.string.hxzt_my_setting_title3), false, {
                    hostActivity()?.let { ActivityLauncher.openGiveOpinion(it) }
                }))

        // This is the only row that passes true as its third argument, and its action only writes
        // a debug log.
        dataList.add(
            tie.ListItem(
            null,
            HXZTAppMain.imprudent(R.string.hxzt_my_setting_title4),
            true,
                {
                    Log.d(logTag(), "setting:4 ")
                }
        ))

        dataList.add(
            tie.ListItem(
            null,
            HXZTAppMain.imprudent(R.string.hxzt_setting_7),
            false,
            {
                    hostActivity()?.let { ActivityLauncher.openVersionInfo(it) }
                }
        ))

        // The header uses carpus, so a tap on a detached fragment throws, while the button above
        // uses armomancy.
        binding.notLoginHeader.setOnClickListener { carpus(this, it) }

        val dividerItemDecoration = androidx.recyclerview.widget.DividerItemDecoration(context, RecyclerView.VERTICAL)
        val drawable = resources.getColor(R.color.hxzt_line)
        // getColor returns a packed color int, which is wrapped in a ColorDrawable so the divider
        // is drawn as a solid line in hxzt_line.
        dividerItemDecoration.setDrawable(ColorDrawable(drawable))
        binding.settingList.addItemDecoration(dividerItemDecoration)

        binding.settingList.layoutManager = LinearLayoutManager(hostActivity(), RecyclerView.VERTICAL, false)
        settingAdapter = explanation.SettingAdapter(dataList)
        binding.settingList.adapter = settingAdapter

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AideNormal.inflate(layoutInflater)
        // The button listener is set before biform runs, and the rows are built only here, when
        // the view is created.
        binding.notLoginButton.setOnClickListener { armomancy(this, it) }

        biform()
        return binding.root
    }


}
