// Members of androidx.media3.datasource.cache.a_2 (a_2.kt) whose classes are not in the build: Play Services'
// measurement and billing internals (e4, h3_2, u4_2, w_2, c0_2, s0_2, s1_2), markup.TabItem, registry.RegistryEntry,
// Kotlin's obfuscated reference classes kotlin.jvm.internal.f0_2/n0_2, and RecyclerView's package-private
// exceptionLabel. Each moves back into a_2 when its classes build; nothing in the build calls them.
// Not compiled (sources-out.txt).
// Imports these members add: androidx.recyclerview.widget.RecyclerView, com.google.android.gms.internal.measurement.e4,
// com.google.android.gms.internal.measurement.h3_2, com.google.android.gms.internal.measurement.u4_2,
// com.google.android.gms.internal.measurement.w_2, com.google.android.gms.internal.play_billing.c0_2,
// com.google.android.gms.internal.play_billing.s0_2, com.google.android.gms.internal.play_billing.s1_2,
// kotlin.jvm.internal.f0_2, kotlin.jvm.internal.n0_2, markup.TabItem, org.xml.sax.Attributes, registry.RegistryEntry.
    /** Accepts only null; any present value is rejected with a [ClassCastException]. */
    @JvmStatic
    fun A(value: s1_2?) {
        if (value != null) throw ClassCastException()
    }

    /**
     * first and second are added to c0_2.s(value). The Int sum wraps on overflow.
     */
    @JvmStatic
    fun D(value: Int, first: Int, second: Int): Int = c0_2.s(value) + first + second

    /**
     * Adds first and second to e4.a(value). The Int sum wraps on overflow.
     */
    @JvmStatic
    fun b(value: Int, first: Int, second: Int): Int = e4.a(value) + first + second

    /**
     * Same as b, with a third addend.
     */
    @JvmStatic
    fun c(value: Int, first: Int, second: Int, third: Int): Int = e4.a(value) + first + second + third

    /**
     * The result is an ordinal, so it shifts if TabItem entries are reordered.
     */
    @JvmStatic
    fun d(attributes: Attributes, index: Int): Int = TabItem.fromString(attributes.getLocalName(index)).ordinal

    @JvmStatic
    fun m(entry: w_2, code: Int, list: ArrayList<*>, position: Int): Any? {
        // h3_2.B runs before the lookup. list[position] throws if position is out of range.
        h3_2.B(code, entry.name, list)
        return list[position]
    }

    @JvmStatic
    fun n(view: RecyclerView, builder: StringBuilder): String {
        // The label stays in the caller's builder after the call.
        builder.append(view.exceptionLabel())
        return builder.toString()
    }

    @JvmStatic
    fun r(type: Class<*>?, entry: RegistryEntry?): HashMap<Class<*>?, RegistryEntry?> {
        val map = HashMap<Class<*>?, RegistryEntry?>()
        map[type] = entry
        return map
    }

    @JvmStatic
    fun u(type: Class<*>?, name: String?, descriptor: String?, flags: Int, factory: n0_2): f0_2 {
        val reference = f0_2(type, name, descriptor, flags)
        return reference
    }

    @JvmStatic
    fun v(factory: n0_2, type: Class<*>?, name: String?, descriptor: String?, flags: Int): f0_2 =
        f0_2(type, name, descriptor, flags)

    /** Accepts only null; any present value is rejected with a [ClassCastException]. */
    @JvmStatic
    fun y(value: u4_2?) {
        if (value != null) throw ClassCastException()
    }

    /** Accepts only null; any present value is rejected with a [ClassCastException]. */
    @JvmStatic
    fun z(value: s0_2?) {
        if (value != null) throw ClassCastException()
    }
