package data;

/** The done-callback ({@link CycleRegion}) under the name some callers use. */
public interface RegionInfo<T> extends CycleRegion<T> {
}
