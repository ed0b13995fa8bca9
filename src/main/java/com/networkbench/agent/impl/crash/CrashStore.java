/*
 * Maps string keys to files in one directory under the app's files directory. The file name is
 * built from the key's UTF-8 bytes, and the content is the encoded value. I/O failures in save and
 * getAll are swallowed, so callers get no signal that a write or read failed.
 */
package com.networkbench.agent.impl.crash;

import android.content.Context;

import com.networkbench.agent.impl.util.EncodingUtils;
import com.networkbench.agent.impl.util.JsonHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待上报数据的本地存储（应用文件目录下 nbs_store 里的一个目录）：每条一个文件（文件名为键的十六进制，内容为值的编码），发出并被收下后删掉。
 */
public class CrashStore {
    private final File dir;

    public CrashStore(Context context, String name) {
        dir = new File(new File(context.getFilesDir(), "nbs_store"), name);
        // Also creates the nbs_store parent. The boolean result is ignored, so if the directory
        // cannot be made, later saves fail silently.
        dir.mkdirs();
    }

    private File fileOf(String key) {
        return new File(dir, JsonHelper.formatBytes(key.getBytes(StandardCharsets.UTF_8)));
    }

    public void save(String key, String value) {
        // Saving the same key again truncates and replaces the existing file.
        try (FileOutputStream out = new FileOutputStream(fileOf(key))) {
            out.write(EncodingUtils.encode(value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    /** 以数字为键存一条（值在前） */
    public void save(String value, long key) {
        // The number is stored under its decimal text, so key 42 uses the key "42".
        save(String.valueOf(key), value);
    }

    public void remove(String key) {
        // Deleting a key with no file does nothing; the return value is ignored.
        fileOf(key).delete();
    }

    public void clear() {
        // Deletes only the files readAll accepts, so subdirectories and any other files stay.
        for (String path : readAll()) {
            new File(path).delete();
        }
    }

    /** 各条的文件路径（同一目录下别的存储的子目录不算） */
    public List<String> readAll() {
        List<String> paths = new ArrayList<String>();
        // listFiles returns null when the directory is missing or unreadable, which yields an
        // empty list here.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only plain files whose names are whole pairs of lowercase hex digits count as
                // entries.
                if (file.isFile() && file.getName().matches("([0-9a-f]{2})+")) {
                    paths.add(file.getPath());
                }
            }
        }
        return paths;
    }

    /** 各条：编码的键到编码的值 */
    public Map<String, String> getAll() {
        Map<String, String> all = new HashMap<String, String>();
        for (String path : readAll()) {
            File file = new File(path);
            try {
                // The file name is turned back into the original key, which is then re-encoded
                // with EncodingUtils for the map key. The value is the file text exactly as
                // stored, so it is still encoded; unreadable files are skipped.
                String key = new String(JsonHelper.parseBytes(file.getName()), StandardCharsets.UTF_8);
                all.put(EncodingUtils.encode(key), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        }
        return all;
    }
}
