/*
 * Wraps a string-keyed map behind the read-only Map interface and forwards every query to it. Only
 * get sends the stored value through AppUtils.wrapValue, so entries, values and containsValue see
 * stored values as they are. The given map is held by reference, so later changes to it show
 * through.
 */
package app.util2

import app.util.AppUtils

/**
 * 不可编辑的[Map]类型
 */
class ReadOnlyMap(private val delegate: Map<String, Any?>) : Map<String, Any?> {
    private val readView = delegate

    override fun containsKey(key: String) = readView.containsKey(key)

    override fun containsValue(value: Any?): Boolean = readView.containsValue(value)

    override val entries: Set<Map.Entry<String, Any?>>
        get() = readView.entries
    override val keys: Set<String>
        get() = readView.keys
    override val size: Int
        get() = readView.size
    override val values: Collection<Any?>
        get() = readView.values

    override fun get(key: String): Any? = AppUtils.wrapValue(delegate[key])

    override fun isEmpty(): Boolean = readView.isEmpty()

}
