// Stands in for com.google.firebase.database.DatabaseReference of firebase-database, which no registry
// serves here. Written from its callers: child, push, key, setValue, updateChildren (keys may be
// paths with '/') and removeValue. Each write returns a Task that is already complete when the data
// has been written; its listeners run on the main thread.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class DatabaseReference internal constructor(path: List<String>) : Query(path) {

    /** The last key of the path; null for the root. */
    val key: String?
        get() = path.lastOrNull()

    fun child(pathString: String): DatabaseReference = DatabaseReference(path + Paths.parse(pathString))

    /** A child under a new key that sorts after every key pushed before it. */
    fun push(): DatabaseReference = DatabaseReference(path + MemoryStore.pushKey())

    fun setValue(value: Any?): Task<Void> = write(listOf(path to TreeMapper.toTree(value)))

    fun updateChildren(update: Map<String, Any?>): Task<Void> =
        write(update.map { (key, value) -> path + Paths.parse(key) to TreeMapper.toTree(value) })

    fun removeValue(): Task<Void> = write(listOf(path to null))

    private fun write(changes: List<Pair<List<String>, Any?>>): Task<Void> {
        val source = TaskCompletionSource<Void>()
        MemoryStore.current().write(changes)
        source.setResult(null)
        return source.task
    }

    override fun toString(): String = "/" + path.joinToString("/")
}
