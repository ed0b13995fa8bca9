package french

import resemble.Invokable

internal interface FunctionArity<out R>: Invokable<R>
{
    /**
     * The number of parameters this invokable accepts.
     */
    val arity: Int
}
