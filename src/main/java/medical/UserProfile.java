package medical;

/** The account record ({@link AccountInfo}) under the name some callers use. */
public class UserProfile extends AccountInfo {

    /** 账户号 */
    public int getId() {
        return getInt(patient.JetSelf.ventrodorsal("", ""));
    }
}
