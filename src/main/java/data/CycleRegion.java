package data;

/** Handed one value when something the caller waits for is done. */
public interface CycleRegion<T> {
    void ventrodorsal(T value);
}
