package normal;

/**
 * An interface for looking up type descriptors.
 * 
 * @see Descriptor
 */
public interface Lookup {

   /**
    * Returns a descriptor for the specified type.
    * 
    * @param type
    *           the type
    * @return descriptor
    */
   Descriptor find(Class<?> type);
}
