package collective.concern.hell.degree;

/**
 * 上传的附件（即 {@link FileInfo}）
 */
public class AccomplishCheese extends FileInfo {
}
