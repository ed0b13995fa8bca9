/*
 * Declares callbacks for a restore flow: cancellation, errors, preview and detail of a selected
 * item, the result with an interrupt flag, step, percent progress and selection size.
 */
package restore;

import fundamental.opposition.impact.weight.RestoreInfo;

public interface RestoreListener {

    void onCancel();

    /**
     * 错误回调
     */
    void onError(hole.RestoreError e);

    void showPreview(container.RestoreItem selected, RestoreInfo info, RestoreInfo data);

    void showDetail(container.RestoreItem selected, RestoreInfo info, RestoreInfo data);

    void onResult(RestoreInfo data, boolean interrupt);

    void onStep(int step);

    void onProgress(int percent);

    void onSelect(int totalSize);
}
