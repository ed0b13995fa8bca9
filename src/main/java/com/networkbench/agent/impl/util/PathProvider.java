/*
 * Builds paths to an nbs subfolder under the app's private files and cache directories.
 */
package com.networkbench.agent.impl.util;

import android.content.Context;

import java.io.File;

/**
 * 探针在应用私有目录下的存放位置：日志文件放在 root 下，上传用的副本放在 cache 下。
 */
public class PathProvider {
    private final Context context;

    public PathProvider(Context context) {
        this.context = context;
    }

    /**
     * Only the path is built; the folder is not created here.
     */
    public String getRootPath() {
        return new File(context.getFilesDir(), "nbs").getPath();
    }

    public String getCachePath() {
        return new File(context.getCacheDir(), "nbs").getPath();
    }
}
