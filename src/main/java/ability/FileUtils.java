package ability;

import java.io.File;

public class FileUtils {
    public static final String DECODED_TEXT = patient.StringDecoder.decode("", "");

    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] strArr = file.list();
            for (int i = 0; i < strArr.length; i++) {
                if (!deleteRecursively(new File(file, strArr[i]))) {
                    return false;
                }
            }
        }
        return file.delete();
    }
}
