package pursue;

/** The handle of one event-bus subscription under the name some views use; disposing it stops the delivery. */
public interface EventSubscription extends Disposable {
}
