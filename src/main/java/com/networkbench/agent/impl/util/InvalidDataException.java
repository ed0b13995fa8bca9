/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package com.networkbench.agent.impl.util;

/** 命令输出里没有要取的数据 */
public class InvalidDataException extends Exception {
    public InvalidDataException(String message) {
        super(message);
    }
}
