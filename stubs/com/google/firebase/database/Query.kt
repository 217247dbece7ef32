// Stands in for com.google.firebase.database.Query of firebase-database, which no registry serves
// here. Written from its callers: orderByChild with equalTo(Boolean) or a startAfter/endBefore range,
// read once with get() or addListenerForSingleValueEvent, or followed with addValueEventListener
// until removeEventListener. Answers come on the main thread.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

open class Query internal constructor(
    internal val path: List<String>,
    private val orderBy: List<String>? = null,
    private val filters: List<(value: Any?) -> Boolean> = emptyList()
) {

    fun orderByChild(path: String): Query = Query(this.path, Paths.parse(path), filters)

    fun equalTo(value: Boolean): Query = where { Paths.compareValues(it, value) == 0 }

    /**
     * Children whose value is greater than [value]. The callers pass the child's name as [key]; the
     * bound stays exclusive, as HomeFragment.retriveTodayMood documents for both ends of its range.
     */
    fun startAfter(value: Double, key: String?): Query = where { Paths.compareValues(it, value) > 0 }

    /** Children whose value is less than [value]; exclusive like startAfter. */
    fun endBefore(value: Double, key: String?): Query = where { Paths.compareValues(it, value) < 0 }

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        MemoryStore.current().listen(this, listener, continuing = true)
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        MemoryStore.current().listen(this, listener, continuing = false)
    }

    fun removeEventListener(listener: ValueEventListener) {
        MemoryStore.current().remove(listener)
    }

    fun get(): Task<DataSnapshot> {
        val source = TaskCompletionSource<DataSnapshot>()
        source.setResult(snapshot(MemoryStore.current()))
        return source.task
    }

    private fun where(filter: (value: Any?) -> Boolean): Query {
        val order = orderBy ?: throw DatabaseException("Order the query with orderByChild before filtering it")
        return Query(path, order, filters + filter)
    }

    internal fun snapshot(store: MemoryStore): DataSnapshot {
        val node = store.read(path)
        val order = orderBy ?: return DataSnapshot(path.lastOrNull(), node)
        val children = Paths.children(node)
            .map { Triple(it.first, it.second, Paths.walk(it.second, order)) }
            .filter { (_, _, value) -> filters.all { it(value) } }
            .sortedWith { a, b -> Paths.compareValues(a.third, b.third).takeIf { it != 0 } ?: Paths.compareKeys(a.first, b.first) }
            .map { it.first to it.second }
        val result = children.toMap(LinkedHashMap()).ifEmpty { null }
        return DataSnapshot(path.lastOrNull(), result, children)
    }
}
