/*
 * An open ExceptionReporter subclass that adds nothing of its own.
 */
package extended

import reporter.ExceptionReporter

open class ExtendedExceptionReporter : ExceptionReporter()
