/*
 * Accepts only positive counts; zero and negative counts return false.
 */
package cycle;

/**
 * 请求数的检查
 */
public final class RequestValidator {

    /**
     * 请求数须为正数
     */
    public static boolean validate(long n) {
        return n > 0;
    }
}
