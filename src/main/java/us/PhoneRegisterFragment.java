package us;

/** 注册的资料步骤（即 {@link UserInfoFragmentAlt}）：验证过的账户在 account，注册结果（0 未通过、1 通过、2 离开）交给监听 */
public class PhoneRegisterFragment extends UserInfoFragmentAlt {

    public String account = "";

    public void setOnRegisterListener(data.DataCallback listener) {
        this.listener = listener;
    }
}
