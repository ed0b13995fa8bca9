/*
 * Loads ItemIndex from the application context and checks its shape. There is one group and one
 * ordered entry per root, and each group is the very list that its root's ventrodorsal() returns.
 * The first top and middle items come from the first root, and there is no first leaf.
 */
package noise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemIndexTest {

    @Test
    public void loadIndexesTheStaticTreeInOrder() {
        ItemIndex index = new ItemIndex();
        index.load(RuntimeEnvironment.getApplication());

        assertEquals(index.roots.size(), index.groups.size());
        assertEquals(index.roots.size(), index.ordered.size());
        assertSame(index.roots.get(0), index.firstTop);
        assertSame(index.roots.get(0).ventrodorsal().get(0), index.firstMid);
        // the second level is built without a third, so there is no first leaf
        assertNull(index.firstLeaf);
        for (int i = 0; i < index.roots.size(); i++) {
            assertSame(index.roots.get(i).ventrodorsal(), index.groups.get(i));
        }
    }
}
