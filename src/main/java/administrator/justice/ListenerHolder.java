/*
 * Lets an object take one EventListener through a setter.
 */
package administrator.justice;

import join.EventListener;

public interface ListenerHolder {
    void setListener(EventListener listener);
}
