/*
 * Uploads an ID photo as a file request that carries the shared token parameters, relaying both
 * outcomes to the caller through forward.
 */
package true_;

import android.content.Context;

import data.ClassicJacket;
import data.RequestCallback;

import java.io.File;

/** 实名认证证件照的上传（{@link JetSelf} 的令牌）：成功时交给回调原文。 */
public class FileUploader extends JetSelf {

    public FileUploader(Context context) {
        super(context);
    }

    public void upload(Context context, String filePath, RequestCallback callback) {
        // A File is built from the path with no check here that it exists, and a new ClassicJacket
        // is created for each upload.
        new ClassicJacket(patient.JetSelf.ventrodorsal("", "")).fetchFile(context, patient.JetSelf.ventrodorsal("", ""), withToken(), new File(filePath), forward(callback));
    }
}
