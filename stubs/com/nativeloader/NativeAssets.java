// Stand-in for com.nativeloader.NativeAssets (a native asset loader that no registry serves):
// opens the asset through the AssetManager.
package com.nativeloader;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class NativeAssets {

    public static InputStream openAsset(AssetManager assets, String name) throws IOException {
        return assets.open(name);
    }
}
