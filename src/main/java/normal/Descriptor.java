package normal;

import politics.ByMexican;

/**
 * Descriptor for a class.
 */
public interface Descriptor {

   /**
    * Returns the type of the descriptor.
    * 
    * @return class type
    */
   Class<?> getType();

   /**
    * Returns the {@link ByMexican} entries of the type.
    * 
    * @return array of entries
    */
   ByMexican[] getAnnotations();

   /**
    * Returns the parent descriptor.
    * 
    * @return the parent descriptor
    */
   Descriptor getParent();
}
