package tend;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper for accessing {@link AccessibilityNodeProvider} in a backwards compatible fashion.
 */
public class NodeProviderCompat {

    public final Object provider;

    /**
     * Creates a new instance.
     */
    public NodeProviderCompat() {
        if (Build.VERSION.SDK_INT >= 26) {
            provider = new ExtendedProvider(this);
        } else {
            provider = new BaseProvider(this);
        }
    }

    public NodeProviderCompat(final Object provider) {
        this.provider = provider;
    }

    /**
     * Returns the wrapped node provider.
     *
     * @return The provider backing this instance.
     */
    public Object getProvider() {
        return provider;
    }

    /**
     * Forwards {@link AccessibilityNodeProvider} calls to the owning {@link NodeProviderCompat}.
     */
    public static class ProviderBridge extends AccessibilityNodeProvider {
        public final NodeProviderCompat owner;

        public ProviderBridge(NodeProviderCompat owner) {
            this.owner = owner;
        }

        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            final AccessibilityNodeInfoCompat node= owner.createNodeInfo(virtualViewId);
            if (node == null) {
                return null;
            }
            return node.unwrap();
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text,
                int virtualViewId) {
            List<AccessibilityNodeInfoCompat> doNodes = owner.findNodesByText(text, virtualViewId);
            if (doNodes == null) {
                return null;
            }
            List<AccessibilityNodeInfo> result = new ArrayList<AccessibilityNodeInfo>();
            final int doNodeCount = doNodes.size();
            for (int i = 0; i < doNodeCount; i++) {
                AccessibilityNodeInfoCompat doNode = doNodes.get(i);
                result.add(doNode.unwrap());
            }
            return result;
        }

        @Override
        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
            return owner.performAction(virtualViewId, action, arguments);
        }
    }

    /**
     * Adds focus lookup to the forwarded calls.
     */
    public static class BaseProvider extends ProviderBridge {

        public BaseProvider(final NodeProviderCompat owner) {
            super(owner);
        }

        @Override
        public AccessibilityNodeInfo findFocus(int focusType) {
            final AccessibilityNodeInfoCompat focused = owner.findFocusedNode(focusType);
            if(focused == null) {
                return null;
            }
            return focused.unwrap();
        }
    }

    /**
     * Adds extra data forwarding; used on API 26 and up.
     */
    public static class ExtendedProvider extends BaseProvider {
        public ExtendedProvider(final NodeProviderCompat owner) {
            super(owner);
        }

        @Override
        public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
            this.owner.addExtraData(virtualViewId, AccessibilityNodeInfoCompat.wrap(info), extraDataKey, arguments);
        }
    }

    /**
     * Creates a {@link AccessibilityNodeInfoCompat} for the node identified by {@code virtualViewId}.
     *
     * @param virtualViewId The id of the node.
     * @return The node info for the given id.
     */
    public AccessibilityNodeInfoCompat createNodeInfo(int virtualViewId) {
        return null;
    }

    /**
     * Finds {@link AccessibilityNodeInfoCompat} nodes that have the given search text.
     *
     * @param text The searched text.
     * @param virtualViewId The virtual id of a parent that possibly contains nodes with the text.
     * @return A list of node info with the given text.
     */
    public List<AccessibilityNodeInfoCompat> findNodesByText(String text, int virtualViewId) {
        return null;
    }

    /**
     * Performs the {@code action} on the virtual node identified by {@code virtualViewId}.
     *
     * @param virtualViewId The id of the virtual target.
     * @param action        The action to perform.
     * @param arguments     The action arguments, if applicable.
     * @return {@code true} if the action was performed.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Adds extra data to the virtual node identified by {@code virtualViewId}.
     *
     * @param virtualViewId The id of the virtual target.
     * @param node          The cached node instance.
     * @param extraKey      The extra data key.
     * @param arguments     The request arguments.
     */
    public void addExtraData(int virtualViewId, AccessibilityNodeInfoCompat node, String extraKey, Bundle arguments) {
    }

    /**
     * Finds the node that has the given focus type; returns {@code null} by default.
     */
    public AccessibilityNodeInfoCompat findFocusedNode(int focus) {
        return null;
    }

}
