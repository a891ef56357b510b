// FunctionObserver's function types that are not in the build yet (verbatim): their constructors and
// their lines of functionDelegate and onChanged (equals and hashCode hold every type). Each moves back
// into FunctionObserver.kt when its class builds. Not compiled (sources-out.txt).
// Imports these add: androidx.compose.material3.ib_2, checklist.ObservedValueHandler, app.livedata.observers.PagingResourceObserver, app.tracker.ActivityListStateHandler.

    /**
     * Tag 29 has no case of its own in any switch; only the else branches handle it.
     */
    constructor(function: PagingResourceObserver) : this(29, function)

                26 -> return function as ObservedValueHandler
                10 -> return function as ib_2
                21 -> return function as ObservedValueHandler
                22 -> return function as ObservedValueHandler
                25 -> return function as ObservedValueHandler
                24 -> return function as ActivityListStateHandler
                23 -> return function as ObservedValueHandler
                else -> return function as PagingResourceObserver
            26 -> (function as ObservedValueHandler).invoke(value)
            10 -> (function as ib_2).invoke(value)
            21 -> (function as ObservedValueHandler).invoke(value)
            22 -> (function as ObservedValueHandler).invoke(value)
            25 -> (function as ObservedValueHandler).invoke(value)
            24 -> (function as ActivityListStateHandler).invoke(value)
            23 -> (function as ObservedValueHandler).invoke(value)
            else -> (function as PagingResourceObserver).invoke(value)
    constructor(function: ib_2) : this(10, function)

    /**
     * ObservedValueHandler takes tag 21 with no extra argument, 22 with a Byte, 23 with a Char, 25
     * with an Int and 26 with a Short.
     */
    constructor(function: ObservedValueHandler, tag: Char) : this(23, function)

    constructor(function: ActivityListStateHandler) : this(24, function)

    constructor(function: ObservedValueHandler, count: Int) : this(25, function)

    constructor(function: ObservedValueHandler, code: Short) : this(26, function)

    constructor(function: ObservedValueHandler, marker: Byte) : this(22, function)

    constructor(function: ObservedValueHandler) : this(21, function)
