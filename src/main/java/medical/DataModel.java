package medical;

/** The key-value record ({@link PropertyBag}) under the name the task list uses. */
public class DataModel extends PropertyBag {
}
