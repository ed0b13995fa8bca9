package base

/** The shell's base screen under the name Java callers use too; range.MapActivist does the work. */
abstract class BaseActivity : range.MapActivist()
