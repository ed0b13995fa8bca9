/*
 * Immutable pair of packet timings for one connection, returned by SocketMetrics.getPackageTime
 * and read through its first-packet and remaining-packet getters.
 */
package com.networkbench.agent.impl.socket;

/** 一个连接上的首包时间与其余包的时间（毫秒，未测为 -1） */
public class PackageTime {
    private final int firstPackageTime;
    private final int remainPackageTime;

    public PackageTime(int firstPackageTime, int remainPackageTime) {
        this.firstPackageTime = firstPackageTime;
        this.remainPackageTime = remainPackageTime;
    }

    public int getFirstPackageTime() {
        return firstPackageTime;
    }

    public int getRemainPackageTime() {
        return remainPackageTime;
    }
}
