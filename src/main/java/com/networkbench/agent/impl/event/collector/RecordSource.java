/*
 * Contract for anything that hands over its pending records as a collection.
 */
package com.networkbench.agent.impl.event.collector;

import com.networkbench.agent.impl.event.Recordable;

import java.util.Collection;

/** 产生记录的一方，EventDispatcher 从它取走记录 */
public interface RecordSource {
    Collection<Recordable> getRecords();
}
