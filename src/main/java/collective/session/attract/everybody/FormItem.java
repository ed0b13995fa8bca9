package collective.session.attract.everybody;

/** A file of the bank-info form (name, path, type) under the name that form uses; it is {@link FileInfo}. */
public class FormItem extends FileInfo {
}
