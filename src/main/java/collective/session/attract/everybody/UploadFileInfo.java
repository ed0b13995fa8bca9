package collective.session.attract.everybody;

/** An uploaded file (name, upload id, type) under the name the KYC bank step uses; it is {@link FileInfo}. */
public class UploadFileInfo extends FileInfo {
}
