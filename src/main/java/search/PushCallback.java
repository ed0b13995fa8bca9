/*
 * Binder interface that receives a PushMessage through its single call method.
 */
package search;

import android.os.IInterface;

public interface PushCallback extends IInterface {

    void call(PushMessage pushMessage);


}
