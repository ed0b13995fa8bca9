package base

typealias BaseActivity = range.MapActivist
