/*
 * Wraps a Java class as a ClassRef; equality and hashing depend only on the wrapped class, and the
 * module name is ignored.
 */
package french

internal class ClassHandle(override val jClass: Class<*>, private val moduleName: String): ClassRef
{
    override fun equals(other: Any?) = other is ClassHandle && jClass == other.jClass

    override fun hashCode() = jClass.hashCode()

    override fun toString() = "$jClass (Kotlin reflection is not available)"
}
