package medical;

/** The key-value record ({@link PropertyBag}) under the name the unpaid deposit list uses. */
public class DepoItem extends PropertyBag {
}
