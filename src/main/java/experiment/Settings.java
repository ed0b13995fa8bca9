/*
 * Holds one process-wide user type in a static field that any code may overwrite.
 */
package experiment;

/**
 * 请求所带的用户类型
 */
public class Settings {
    public static int userType;
}
