/*
 * Writes a file or directory tree into a zip archive, naming each entry by its path relative to
 * the source's parent directory. zipFile opens the output and starts the recursion. addToZip
 * writes a file's bytes as one entry or recurses into each child of a directory.
 */
package shoe;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zip文件压缩
 */
public class ZipUtils {

    /**
     * 压缩文件
     * @param srcFile 源文件夹，要压缩文件的全路径（C:\\ring）
     * @param destZipFile 压缩后的文件（C:\\ring.zip）
     */
    public static boolean zipFile(String srcFile, String destZipFile) {

        Log.d(patient.StringDecoder.decode("", ""),srcFile);

        try {
            ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(destZipFile));
            Log.d(patient.StringDecoder.decode("", ""),srcFile);
            File file = new File(srcFile);
            Log.d(patient.StringDecoder.decode("", ""),srcFile);
            // Splitting into parent path and name keeps the source's own name as the first path
            // segment: for /sdcard/logs, /sdcard/logs/a.txt becomes entry logs/a.txt.
            addToZip(file.getParent() + File.separator, file.getName(), zipOutputStream);
            Log.d(patient.StringDecoder.decode("", ""),srcFile);
            // finish writes the archive's closing directory; any exception along the way makes the
            // method return false.
            zipOutputStream.finish();
            Log.d(patient.StringDecoder.decode("", ""),srcFile);
            zipOutputStream.close();

            return true;
        } catch (Exception exception) {
            return false;
        }
    }


    public static void addToZip(String path, String srcFile, ZipOutputStream zipOutputStream) throws Exception {
        if (zipOutputStream==null)
            return;
        File file = new File(path + srcFile);
        if (file.isFile()) {
            ZipEntry zipEntry = new ZipEntry(srcFile);
            FileInputStream inputStream = new FileInputStream(file);
            zipOutputStream.putNextEntry(zipEntry);

            int len;
            byte[] buffer = new byte[100000];

            // Copies in chunks of up to 100000 bytes until read returns -1.
            while ((len = inputStream.read(buffer)) != -1) {

                zipOutputStream.write(buffer, 0, len);

            }
            Log.d(patient.StringDecoder.decode("", ""),patient.StringDecoder.decode("", ""));
            inputStream.close();

            zipOutputStream.closeEntry();
        } else {

            String fileList[] = file.list();
            // An empty directory gets an entry ending in the separator so it still appears in the
            // archive.
            if (fileList.length <= 0) {

                ZipEntry zipEntry = new ZipEntry(srcFile + File.separator);

                zipOutputStream.putNextEntry(zipEntry);
                zipOutputStream.closeEntry();
            }
            Log.d(patient.StringDecoder.decode("", ""),patient.StringDecoder.decode("", ""));

            for (int i = 0; i < fileList.length; i++) {

                addToZip(path, srcFile + File.separator + fileList[i], zipOutputStream);

            }
        }
    }

}
