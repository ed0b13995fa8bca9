/*
 * Holds one process-wide help type in a static field that any code may overwrite.
 */
package experiment;

/**
 * 请求所带的帮助分类
 */
public class Config {
    public static int helpType;
}
