/*
 * Function contract that also exposes an integer arity.
 */
package french

import kotlin.Function as Invokable

internal interface FunctionArity<out R>: Invokable<R>
{
    val arity: Int
}
