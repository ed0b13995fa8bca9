/*
 * Three fixed kinds; getValue returns the constructor number, so USER_ACTION gives 7.
 */
package com.networkbench.agent.impl.codec;

/** 补发数据的类别，其值为套接字通道上的数据类型 */
public enum UploadType {
    ANR(4), ALTERNATE(5), USER_ACTION(7);

    private final int value;

    UploadType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
