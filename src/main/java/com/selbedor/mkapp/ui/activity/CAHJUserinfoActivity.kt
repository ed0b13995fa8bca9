/*
 * Shows either a review-result layout or a user-info fragment, chosen by the updateCustomerUuid
 * extra, and ends by logging in with the mobile and password passed in the intent. The extras are
 * read in getLayoutId, so the fields hold them only once the base class has called it. initView
 * wires the title and back button and then renders the content. When the value is "0", the result
 * stub is inflated and back logs in directly. Otherwise the fragment's KYC result decides whether
 * to log in as verified, and back asks through a dialog first. A successful login stores the
 * credentials as JSON under LOGIN_ACCOUNT and passes them to MapActivist.
 */
package com.selbedor.mkapp.ui.activity

import android.graphics.Paint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import com.google.gson.Gson
import com.selbedor.mktapp.R

import data.RequestCallback

import range.BaseActivity

class CAHJUserinfoActivity : BaseActivity() {

    private var userInfoFragment: us.UserInfoFragment? = null
    override fun getLayoutId(): Int {
        // A missing extra becomes the literal string "null" through toString. For
        // updateCustomerUuid that value is not "0", so the fragment branch is taken.
        mobile = intent.getStringExtra("mobile").toString()
        password = intent.getStringExtra("pass").toString()
        updateCustomerUuid = intent.getStringExtra("updateCustomerUuid").toString()
        return R.layout.cahj_user_info_activity
    }

    override fun initData() {

    }

    /**
     * Sent with the login request. It is set true only after the fragment reports a non-zero
     * result, and set back to false when the dialog's second button is pressed.
     */
    var isVerified = false
    var dialog: data.CommonDialog? = null

    lateinit var binding: general.SpinWell
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = general.SpinWell.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }


    override fun initListener() {
    }

    /**
     * The back key is always consumed and routed through the title bar's back view, so it follows
     * the same login-or-dialog choice; if that view was not found, the key is swallowed and
     * nothing happens.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backView?.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    var mobile = ""
    var password = ""
    var updateCustomerUuid = ""
    private var backView: View? = null
    private var titleView: TextView? = null
    private var resultLayout: View? = null
    override fun initView() {
        // 基类在 onCreate 里先调一次，此时 binding 还没建好；建好后由本页的 onCreate 再调
        if (!::binding.isInitialized) return
        backView = binding.root.findViewById(R.id.hxzt_default_back)
        titleView = binding.root.findViewById(R.id.hxzt_default_title)
        backView?.setOnClickListener { it ->
            run {
                // Example: "0" logs in at once, while any other value, such as a customer id,
                // first shows the KYC dialog.
                if (updateCustomerUuid == "0") {
                    login()
                } else {
                    showKycDialog()
                }

            }
        }
        // 渲染UI布局
        renderContent()
    }

    /**
     * 根据 updateCustomerUuid 渲染页面
     */
    fun renderContent() {
        if (updateCustomerUuid == "0") {
            titleView?.setText(getString(R.string.cahj_user_info_shenhe))
            // The fragment container is hidden because this branch shows the inflated result stub
            // instead.
            binding.contentFragment.visibility = View.GONE
            showResultLayout()
        } else {
            titleView?.setText(getString(R.string.cahj_user_info_title))
            // The tag is set before showing so that showUserInfoFragment can look the fragment up
            // by it.
            setFragmentTag("userinfoFragment")
            userInfoFragment = us.UserInfoFragment()
            userInfoFragment?.customerUuid = updateCustomerUuid
            // A result of 0 only retitles the page with the registration title; any other value
            // marks the user verified and logs in. The cast fails if the listener delivers
            // something other than an Int.
            userInfoFragment?.setOnKycResultListener {
                if ((it as Int) == 0) {
                    titleView?.setText(advantage.ResourceHelper.getString(R.string.login_title_register2))
                } else {
                    isVerified = true
                    login()
                }
            }
            showUserInfoFragment(userInfoFragment!!)

        }
    }


    /**
     * 展示审核结果布局
     */
    fun showResultLayout() {
        // A ViewStub can be inflated only once and then leaves the hierarchy, so this method must
        // run at most once per activity.
        val stub = findViewById<ViewStub>(R.id.user_info_result_layout)
        resultLayout = stub.inflate()
        val back = resultLayout?.findViewById<TextView>(R.id.back_button)
        val llcustomer = resultLayout?.findViewById<TextView>(R.id.custom_click)
        llcustomer?.getPaint()?.flags = Paint.UNDERLINE_TEXT_FLAG //下划线


        back?.setOnClickListener { onResultBackClick(it) }
        llcustomer?.setOnClickListener { onCustomClick(it) }
    }

    fun showKycDialog() {
        val builder = data.CommonDialog.Builder()
        builder.setIcon(R.mipmap.theme_dialog_comfirm)
        builder.setTitle(advantage.ResourceHelper.getString(R.string.dialog_title_tips1))
        builder.setSubTitle(advantage.ResourceHelper.getString(R.string.dialog_subtitle_tips1))
        builder.setLeftButton(advantage.ResourceHelper.getString(R.string.dialog_title_btn1))
        builder.setRightButton(advantage.ResourceHelper.getString(R.string.dialog_kyc_title_btn2))
        dialog = builder.build(this)
        dialog?.setOnButtonClickListener { onDialogButtonClick(it) }
        dialog?.show()
    }

    /**
     * 点击弹窗按钮
     */
    private fun onDialogButtonClick(id: Int) {
        // The left button just closes the dialog and leaves the user on the page; the right button
        // logs in as unverified.
        when (id) {
            R.id.tv_dialog_btn1 -> {
                dialog?.dismiss()
            }

            R.id.tv_dialog_btn2 -> {
                dialog?.dismiss()
                isVerified = false
                login()
            }
        }
    }

    /**
     * 登录
     */
    fun login() {
        data.LoginHelper.getInstance()
            .login(this, mobile, password, isVerified, object : RequestCallback {
                override fun onSuccess(result: Any?) {
                    // Both outcomes hide the loading indicator. Failure does nothing more, so the
                    // user stays on this page.
                    hideLoading()
                    // 登录成功，保存账号
                    val ori = speech.LoginDataTemp(null, loginMobile(), loginPassword())
                    pale.MapActivist.getInstance().putString(
                        "LOGIN_ACCOUNT",
                        Gson().toJson(ori)
                    )
                    pale.MapActivist.getInstance().login(
                        loginMobile(),
                        loginPassword(), true, "0"
                    )
                }

                override fun onFailure(code: String, msg: String) {
                    hideLoading()
                }
            })
    }


    /**
     * 点击返回
     */
    private fun onResultBackClick(item: View?) {
        finish()
    }

    private fun onCustomClick(item: View?) {
        data.LoginHelper.getInstance().contactCustomer(this)
    }

    fun loginMobile(): String {
        return mobile
    }

    fun loginPassword(): String {
        return password
    }

    fun showUserInfoFragment(fragment: us.UserInfoFragment) {
        // The base-class manager is bound lazily, then a new transaction is stored in the base
        // class and shared by the add, hide and show calls that follow.
        if (getManager() == null) {
            setManager(supportFragmentManager)
        }
        setTransaction(getManager()?.beginTransaction())
        val actionFragment = getManager()?.findFragmentByTag(getFragmentTag())
        // The fragment is added only when nothing with this tag exists and this instance is not
        // attached; an add that throws IllegalStateException is logged, and hide and show still
        // run.
        if (actionFragment == null) {
            if (!fragment.isAdded) {
                try {
                    getTransaction()?.add(R.id.contentFragment, fragment, getFragmentTag())
                } catch (ex: IllegalStateException) {
                    ex.printStackTrace()
                }
            }
        }
        // Whatever the base class reports as current is hidden before the new fragment is shown;
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        if (currentFragment() != null) {
            getTransaction()?.hide(currentFragment()!!)
        }
        getTransaction()?.show(fragment)
        getTransaction()?.commitAllowingStateLoss()
    }
}
