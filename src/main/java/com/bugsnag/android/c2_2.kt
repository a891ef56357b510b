/*
 * Holds a library's name, version and URL, plus nested entries of the same type, and streams them
 * as one object with keys.
 */
package com.bugsnag.android

public class c2_2(
    name: String,
    version: String,
    url: String,
) : o1 {
    @JvmField public val c: String = name
    @JvmField public val d: String = version
    @JvmField public val e: String = url

    @JvmField public var b: List<c2_2> = emptyList()

    override fun toStream(writer: p1_2) {
        writer.c()
        writer.h("name")
        writer.q(c)
        writer.h("version")
        writer.q(d)
        writer.h("url")
        writer.q(e)

        // When b is empty, the "dependencies" key is left out. Otherwise each child is written in
        // list order.
        if (b.isNotEmpty()) {
            writer.h("dependencies")
            writer.b()
            this.b.forEach {
                writer.p(it, false)
            }
            writer.e()
        }

        writer.f()
    }
}
