/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package com.networkbench.agent.impl.util;

/** 探针内部的可预期错误 */
public class AgentException extends Exception {
    public AgentException(String message) {
        super(message);
    }
}
