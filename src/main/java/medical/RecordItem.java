package medical;

/** A record of the watch list ({@link Record}), keyed by its product id. */
public class RecordItem extends Record {
}
