package counselor;

/** The account record ({@link medical.UserProfile}) under the name some callers use. */
public class UserInfo extends medical.UserProfile {
}
