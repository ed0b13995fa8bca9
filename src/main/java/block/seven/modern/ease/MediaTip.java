/*
 * ID photo upload fragment whose two named setters pass an uploader to KycCardFragment and turn
 * submitted FileInfo lists into AccomplishCheese attachments.
 */
package block.seven.modern.ease;

import collective.concern.hell.degree.AccomplishCheese;
import collective.concern.hell.degree.FileInfo;

import java.util.ArrayList;

/** 证件照上传（{@link KycCardFragment}，证件信息页所用之名）。 */
public class MediaTip extends KycCardFragment {

    public void magistracy(true_.FileUploader uploader) {
        setUploader(uploader);
    }

    /** 提交时把上传的附件交给回调 */
    public void telecon(final data.CycleRegion<ArrayList<AccomplishCheese>> callback) {
        setFileListCallback(new data.FileListCallback() {
            @Override
            public void onSubmit(ArrayList<FileInfo> files) {
                // Copies the name, path and type of each file into one attachment per file, in the
                // same order, so an empty submission gives the callback an empty list.
                ArrayList<AccomplishCheese> attachments = new ArrayList<>();
                for (FileInfo file : files) {
                    AccomplishCheese attachment = new AccomplishCheese();
                    attachment.fileName = file.fileName;
                    attachment.filePath = file.filePath;
                    attachment.fileType = file.fileType;
                    attachments.add(attachment);
                }
                callback.ventrodorsal(attachments);
            }
        });
    }

    /** 回到本页时恢复提交按钮 */
    public void superego() {
        hideSubmitting();
    }
}
