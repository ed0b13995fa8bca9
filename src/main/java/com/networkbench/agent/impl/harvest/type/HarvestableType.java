package com.networkbench.agent.impl.harvest.type;

/** 上报数据的 JSON 形态 */
public enum HarvestableType {
    OBJECT, ARRAY
}
