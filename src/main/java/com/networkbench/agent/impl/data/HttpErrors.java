/*
 * Copy-on-write list of SceneData, so iteration sees a snapshot while other threads add or remove.
 * getHttpErrors returns the live list, and getErrors copies out only the HttpError entries.
 */
package com.networkbench.agent.impl.data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 两次上报之间记下的出错场景 */
public class HttpErrors {
    private final List<SceneData> httpErrors = new CopyOnWriteArrayList<SceneData>();

    public void add(SceneData sceneData) {
        httpErrors.add(sceneData);
    }

    public List<SceneData> getHttpErrors() {
        return httpErrors;
    }

    /** 其中出错的请求 */
    public List<HttpError> getErrors() {
        List<HttpError> errors = new ArrayList<HttpError>();
        for (SceneData sceneData : httpErrors) {
            if (sceneData instanceof HttpError) {
                errors.add((HttpError) sceneData);
            }
        }
        return errors;
    }

    public void remove(SceneData sceneData) {
        // Removes the first equal entry; an absent entry is ignored.
        httpErrors.remove(sceneData);
    }
}
