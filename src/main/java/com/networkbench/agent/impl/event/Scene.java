/*
 * Enumerates the three record categories that collectors and listeners are bound to.
 */
package com.networkbench.agent.impl.event;

/** 数据记录的场景（类别），监听者只收自己场景的记录 */
public enum Scene {
    HTTP_TRANSACTION, HTTP_ERROR, WEB_VIEW
}
