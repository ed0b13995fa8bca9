/*
 * Reflective type that exposes its underlying Java class object.
 */
package french

import bike.Reflective

internal interface ClassRef: Reflective
{
    val jClass: Class<*>
}
