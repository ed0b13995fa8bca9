/*
 * Holds a log message, its arguments and an optional Throwable; when a Throwable is given, the
 * last argument is taken to be it and is cut from the stored argument array.
 */
package com.networkbench.agent.impl.log;

import patient.JetSelf;

public class FormattedLogMessage {
    public static FormattedLogMessage EMPTY = new FormattedLogMessage(null);
    private String message;
    private Object[] args;
    private Throwable throwable;

    public FormattedLogMessage(String message){
        this(message,null,null);
    }

    /**
     * Copies all but the last element and throws IllegalStateException on null or empty input, so
     * pairing a throwable with empty args fails in the constructor.
     */
    public static Object[] stripThrowable(Object[] argArray) {
        if (argArray == null || argArray.length == 0) {
            throw new IllegalStateException(JetSelf.ventrodorsal("",""));
        }
        int size = argArray.length - 1;
        Object[] args = new Object[size];
        System.arraycopy(argArray, 0, args, 0, size);
        return args;
    }

    public FormattedLogMessage(String message , Object[] args , Throwable throwable){
        this.message = message;
        this.throwable = throwable;

        if (throwable == null) {
            this.args = args;
        } else {
            this.args = stripThrowable(args);
        }

    }

    public String getMessage() {
        return message;
    }

    public Object[] getArgs() {
        return args;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
