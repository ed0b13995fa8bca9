package stroke;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = advantage.SdkApplication.class)
public class ActivityRegistryTest {

    @Test
    public void screenRegisteredUnderItsKeyIsFoundByEveryRegistryName() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        String key = Activity.class.getSimpleName() + 0;
        JetSelf.imprudent(key, activity);
        assertSame(activity, ActivityRegistry.get(key));
        assertSame(activity, ActivityStack.find(key));
        JetSelf.hulda(key);
        assertNull(JetSelf.ventrodorsal(key));
    }
}
