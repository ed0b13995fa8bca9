package theme;

/** The ID-code field's upper-casing under the name its callers use; it is {@link cognitive.AllCapsTransformationMethod}. */
public class CodeTransformationMethod extends cognitive.AllCapsTransformationMethod {

    public CodeTransformationMethod() {
        super(advantage.SdkApplication.getInstance());
    }
}
