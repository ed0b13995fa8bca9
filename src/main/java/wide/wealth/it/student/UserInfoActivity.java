/*
 * Bank-card info page that also records whether its details were submitted.
 */
package wide.wealth.it.student;

/** 银行卡资料页（即 {@link ElectHundredActivity}）：记下资料已提交。 */
public class UserInfoActivity extends ElectHundredActivity {

    public boolean infoSubmitted = false;
}
