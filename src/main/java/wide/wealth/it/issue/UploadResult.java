package wide.wealth.it.issue;

/** The file-upload response under the name its callers use; it is {@link CampProcess}. */
public class UploadResult extends CampProcess {
}
