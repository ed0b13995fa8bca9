package data;

import java.util.ArrayList;

/** Told the uploaded files of a form when it is submitted. */
public interface FileListCallback {
    void onSubmit(ArrayList<collective.concern.hell.degree.FileInfo> files);
}
