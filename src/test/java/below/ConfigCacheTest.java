/*
 * Checks that config text saved to the cache is read back while it is valid JSON, and that once
 * the cache holds malformed text loadContent returns what readAsset gives for the same file name.
 */
package below;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = advantage.SdkApplication.class)
public class ConfigCacheTest {

    /** 服务端配置：缓存里的 JSON 优先，缓存坏了时退回内置的资源 */
    @Test
    public void configIsReadFromItsCacheAndFallsBackToTheAssetWhenTheCacheIsBroken() {
        ConfigCache.saveCache("config.json", "{\"verify\":true}");
        assertEquals("{\"verify\":true}", ConfigCache.loadContent("config.json"));

        // An unclosed object cannot be parsed, so loadContent must ignore the cache and fall back
        // to the asset.
        ConfigCache.saveCache("config.json", "{broken");
        assertEquals(ConfigCache.readAsset("config.json"), ConfigCache.loadContent("config.json"));
    }
}
