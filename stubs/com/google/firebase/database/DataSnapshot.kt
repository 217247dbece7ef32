// Stands in for com.google.firebase.database.DataSnapshot of firebase-database, which no registry
// serves here. Written from its readers in the fragments: child, value, children, childrenCount,
// exists, hasChildren, key and getValue(Class). It holds the data as it was when it was taken.
package com.google.firebase.database

class DataSnapshot internal constructor(
    val key: String?,
    internal val node: Any?,
    /** Children of a query result, already filtered and in the query's order. */
    private val queryChildren: List<Pair<String, Any>>? = null
) {

    /** String, Long, Double, Boolean, a Map, or a List for children keyed 0, 1, 2, ...; null if none. */
    val value: Any?
        get() = TreeMapper.plain(node)

    val children: Iterable<DataSnapshot>
        get() = (queryChildren ?: Paths.children(node)).map { (key, child) -> DataSnapshot(key, child) }

    val childrenCount: Long
        get() = (node as? Map<*, *>)?.size?.toLong() ?: 0L

    fun <T> getValue(valueType: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return TreeMapper.convert(node, valueType) as T?
    }

    fun child(path: String): DataSnapshot {
        val keys = Paths.parse(path)
        return DataSnapshot(keys.lastOrNull() ?: key, Paths.walk(node, keys))
    }

    fun exists(): Boolean = node != null

    fun hasChildren(): Boolean = node is Map<*, *>

    override fun toString(): String = "DataSnapshot { key = $key, value = $value }"
}
