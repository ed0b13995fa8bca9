package medical;

/** The key-value record ({@link PropertyBag}) under the name some callers use; as a {@link ResultJson} it reads its JSON text: {@link #load()}. */
public class DataObject extends ResultJson {

    public void load() {
        parse();
    }
}
