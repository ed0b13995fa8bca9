package atmosphere;

/**
 * A marker interface with two type parameters
 */
public interface BiMarker<T1,T2>{
}
