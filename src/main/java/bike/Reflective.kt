package bike

/**
 * A declaration container that reflection can look into.
 */
interface Reflective
