package com.networkbench.agent.impl.crash.util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 附在操作上的键值（可从任一线程写入），随操作上报。
 */
public class AttributeMap extends ConcurrentHashMap<String, String> {
}
