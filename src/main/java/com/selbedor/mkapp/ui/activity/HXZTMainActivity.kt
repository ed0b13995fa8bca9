/*
 * Hosts four bottom tabs. Each fragment is created on its first selection and kept in a field, so
 * later selections reuse the same instance. currentTab records the last tab shown and is used to
 * restore the navigation highlight. On first launch a privacy dialog appears. The back key either
 * pops a fragment or asks before closing, and results from child activities switch tabs or refresh
 * the mine and price fragments.
 */
package com.selbedor.mkapp.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import com.selbedor.mkapp.HXZTAppMain
import com.selbedor.mktapp.R
import door.IndexSelector as OnMainTabClickListener
import general.ApproximatelySlowly as HxztMainActivityBinding
import fragments.NewsFragment as ClassFragment
import nervous.HomeFragment
import nervous.ResistPrivate as MineFragment
import fragments.SubscribeFragment as PriceFragment
import range.BaseActivity

class HXZTMainActivity : BaseActivity() {

    private val binding by lazy { HxztMainActivityBinding.inflate(layoutInflater) }

    private var homeFragment: HomeFragment? = null
    private var priceFragment: PriceFragment? = null
    private var classFragment: ClassFragment? = null
    private var mineFragment: MineFragment? = null
    private var currentTab = 0

    override fun getLayoutId(): Int = R.layout.hxzt_main_activity
    override fun initView() {}
    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindTabs()
        showHome()
        askPrivacy()
    }

    /**
     * 首次启动时的隐私同意；不同意则退出
     */
    private fun askPrivacy() {
        // Skips the dialog once firstPrivate reads true; this method does not set that flag
        // itself.
        if (pale.MapActivist.getInstance().getBoolean("firstPrivate")) return
        // lateinit lets the callback refer to the dialog it is passed into. The variable is
        // assigned before show, so it is set by the time the callback can run.
        lateinit var dialog: ear.PrivacyDialog
        dialog = ear.PrivacyDialog(this) { agreed ->
            dialog.dismiss()
            if (!agreed) finish()
        }
        dialog.show()
    }

    /**
     * 点击事件
     */
    private fun bindTabs() {
        binding.bottomTabNavigation.setOnMainTabClickListener(object : OnMainTabClickListener {
            override fun onSelect(pos: Int) {
                // Positions outside 0 to 3 are ignored.
                when (pos) {
                    0 -> showHome()
                    1 -> showPrice()
                    2 -> showClass()
                    3 -> showMine()
                }
            }
        })
    }

    /**
     * 首页
     */
    private fun showHome() {
        currentTab = 0
        if (homeFragment == null) homeFragment = HomeFragment()
        // Only the home tab sets the status bar; the other tabs keep whatever color was last
        // applied.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.tthj_main)
        showFragment(homeFragment!!, "home")
    }

    /**
     * 价格
     */
    private fun showPrice() {
        currentTab = 1
        if (priceFragment == null) priceFragment = PriceFragment()
        showFragment(priceFragment!!, "price")
    }

    /**
     * 分类
     */
    private fun showClass() {
        currentTab = 2
        if (classFragment == null) classFragment = ClassFragment()
        showFragment(classFragment!!, "class")
    }

    /**
     * 我的
     */
    private fun showMine() {
        currentTab = 3
        if (mineFragment == null) mineFragment = MineFragment()
        showFragment(mineFragment!!, "mine")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With fragments on the back stack, one is popped and false is returned. Otherwise the
            // exit dialog is shown and true consumes the key. Confirming clears the stored account
            // and password before finishAffinity closes this task's activities.
            if (getCurrentFragmentManager()?.backStackEntryCount!! > 0) {
                popFragment()
                false
            } else {
                val builder = ear.ConfirmDialog.Builder()
                builder.setMessage(HXZTAppMain.getAppString(R.string.cahj_main_exit_hint))
                val dialog = builder.create(getActivity())
                dialog.setListener { confirmed ->
                    dialog.dismiss()
                    if (confirmed) {
                        pale.MapActivist.getInstance().account = ""
                        pale.MapActivist.getInstance().password = ""
                        finishAffinity()
                    }
                }
                dialog.show()
                true
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 1005, result 200 switches to the class tab and 201 reselects currentTab in
        // the navigation bar. Result 300, the code HXZTLoginActivity returns after login, calls
        // biform. Other requests are matched on result code alone. The ?. calls do nothing when
        // that tab has never been opened.
        if (requestCode == 1005) {
            when (resultCode) {
                200 -> showClass()
                201 -> binding.bottomTabNavigation.setSelectPosition(currentTab)
                300 -> mineFragment?.biform()
            }
        } else if (resultCode == 1050) {
            mineFragment?.biform()
        } else if (resultCode == 1080) {
            priceFragment?.refreshSubscribe()
        }
    }

    companion object

}
