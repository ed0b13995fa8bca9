/*
 * Checks that DataSyncTask gathers log files from two places into one zip: the day-log cache under
 * FileCleaner's basePath and a temp folder. All folders are made inside a JUnit temporary folder.
 * sync must return true, and the zip must hold both files under an upload/ prefix.
 */
package accept;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataSyncTaskTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void syncCopiesTheCachedAndTemporaryLogsIntoOneZipForUpload() throws Exception {
        File base = folder.newFolder("files");
        File temp = folder.newFolder("temp");
        File dest = folder.newFolder("upload");
        write(new File(base, "app-log.txt"), "cached line");
        write(new File(temp, "crash-log.txt"), "temp line");
        // the app's files folder, where the cache of day logs lies
        clothing.FileCleaner.getInstance().basePath = base.getAbsolutePath() + File.separator;
        File zip = new File(folder.getRoot(), "logs.zip");

        // The arguments are the destination folder, the zip path, the temp folder and a key text;
        // what the key does is not checked.
        DataSyncTask task = new DataSyncTask(dest.getAbsolutePath(), zip.getAbsolutePath(), temp.getAbsolutePath(), "key");
        assertTrue(task.sync());

        List<String> names = new ArrayList<>();
        try (ZipFile file = new ZipFile(zip)) {
            for (java.util.zip.ZipEntry entry : Collections.list(file.entries())) {
                names.add(entry.getName());
            }
        }
        // The message lists every name found, so a failing run shows what the zip actually held.
        assertTrue(names.toString(), names.contains("upload/app-log.txt"));
        assertTrue(names.toString(), names.contains("upload/crash-log.txt"));
    }

    private static void write(File file, String text) throws Exception {
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
    }
}
