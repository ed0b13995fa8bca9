/*
 * Single-value enum naming the kind of object a trace unit records.
 */
package com.networkbench.agent.impl.data.type;

/** 追踪单元所记的对象 */
public enum UnitType {
    ACTION
}
