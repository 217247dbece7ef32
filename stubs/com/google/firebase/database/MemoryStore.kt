// Part of the stand-in for firebase-database, which no registry serves here: the in-memory tree behind
// FirebaseDatabase. A node is a String, Long, Double, Boolean or a Map of child key to node; an empty
// or null node does not exist. Nodes are never changed in place, a write builds new maps along its
// path, so a DataSnapshot keeps the data it was taken with. The tree starts as firebase-seed.json from
// the class path and lives as long as the current Application; Robolectric makes a new Application
// for each test, and then the store starts afresh.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.lang.ref.WeakReference
import java.util.Random

/** One value per Application instance, made again when the current Application changes. */
internal class PerApplication<T : Any>(private val create: () -> T) {
    private var owner = WeakReference<Any>(null)
    private var value: T? = null

    @Synchronized
    fun get(): T {
        val app = currentApplication()
        val held = value
        if (held != null && owner.get() === app) return held
        owner = WeakReference(app)
        return create().also { value = it }
    }

    private fun currentApplication(): Any? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)
    } catch (e: Exception) {
        null
    }
}

internal class MemoryStore {

    private class Registration(val query: Query, val listener: ValueEventListener, var last: Any?)

    private var root: Any? = loadSeed()
    private val registrations = mutableListOf<Registration>()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Synchronized
    fun read(path: List<String>): Any? = Paths.walk(root, path)

    /** Applies the writes (path to node, null removes) as one change, then tells the listeners. */
    @Synchronized
    fun write(changes: List<Pair<List<String>, Any?>>) {
        for ((path, node) in changes) root = put(root, path, 0, node)
        for (registration in registrations.toList()) {
            val path = registration.query.path
            if (changes.none { Paths.related(it.first, path) }) continue
            val snapshot = registration.query.snapshot(this)
            if (snapshot.node == registration.last) continue
            registration.last = snapshot.node
            post(registration, snapshot)
        }
    }

    @Synchronized
    fun listen(query: Query, listener: ValueEventListener, continuing: Boolean) {
        val snapshot = query.snapshot(this)
        if (continuing) {
            val registration = Registration(query, listener, snapshot.node)
            registrations.add(registration)
            post(registration, snapshot)
        } else {
            mainHandler.post { listener.onDataChange(snapshot) }
        }
    }

    @Synchronized
    fun remove(listener: ValueEventListener) {
        registrations.removeAll { it.listener === listener }
    }

    /** A removed listener is not answered any more, even for a change that was already posted. */
    private fun post(registration: Registration, snapshot: DataSnapshot) {
        mainHandler.post {
            val live = synchronized(this) { registrations.contains(registration) }
            if (live) registration.listener.onDataChange(snapshot)
        }
    }

    private fun put(node: Any?, path: List<String>, index: Int, value: Any?): Any? {
        if (index == path.size) return value
        @Suppress("UNCHECKED_CAST")
        val map = LinkedHashMap(node as? Map<String, Any> ?: emptyMap())
        val child = put(map[path[index]], path, index + 1, value)
        if (child == null) map.remove(path[index]) else map[path[index]] = child
        return map.ifEmpty { null }
    }

    private fun loadSeed(): Any? {
        val stream = MemoryStore::class.java.classLoader?.getResourceAsStream(SEED)
        if (stream == null) {
            Log.w(TAG, "$SEED is not on the class path, the database starts empty")
            return null
        }
        return stream.reader().use { fromJson(JsonParser.parseReader(it)) }
    }

    private fun fromJson(element: JsonElement): Any? = when {
        element.isJsonObject -> element.asJsonObject.entrySet()
            .mapNotNull { (key, value) -> fromJson(value)?.let { key to it } }
            .toMap(LinkedHashMap()).ifEmpty { null }
        element.isJsonArray -> element.asJsonArray
            .mapIndexedNotNull { index, value -> fromJson(value)?.let { index.toString() to it } }
            .toMap(LinkedHashMap()).ifEmpty { null }
        element.isJsonNull -> null
        element.asJsonPrimitive.isBoolean -> element.asBoolean
        element.asJsonPrimitive.isNumber -> TreeMapper.toTree(element.asDouble)
        else -> element.asString
    }

    companion object {
        private const val TAG = "MemoryStore"
        private const val SEED = "firebase-seed.json"
        private val stores = PerApplication { MemoryStore() }

        fun current(): MemoryStore = stores.get()

        private const val PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
        private val random = Random()
        private var lastPushTime = 0L
        private val lastRandom = IntArray(12)

        /**
         * A 20-character key: 8 characters of the time in milliseconds, then 12 random ones. Keys made
         * later sort after earlier ones; within one millisecond the random part counts up.
         */
        @Synchronized
        fun pushKey(): String {
            val now = maxOf(System.currentTimeMillis(), lastPushTime)
            if (now == lastPushTime) {
                var i = lastRandom.size - 1
                while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0
                if (i >= 0) lastRandom[i]++
            } else {
                for (i in lastRandom.indices) lastRandom[i] = random.nextInt(64)
            }
            lastPushTime = now
            val key = StringBuilder()
            var time = now
            repeat(8) {
                key.insert(0, PUSH_CHARS[(time % 64).toInt()])
                time /= 64
            }
            lastRandom.forEach { key.append(PUSH_CHARS[it]) }
            return key.toString()
        }
    }
}

/** Paths as lists of keys, and the order in which the database lists children. */
internal object Paths {

    private val forbidden = Regex("[.#$\\[\\]]")

    fun parse(path: String): List<String> {
        val keys = path.split('/').filter { it.isNotEmpty() }
        if (keys.any { forbidden.containsMatchIn(it) }) {
            throw DatabaseException(
                "Invalid Firebase Database path: $path. Firebase Database paths must not contain '.', '#', '\$', '[', or ']'"
            )
        }
        return keys
    }

    fun walk(node: Any?, path: List<String>): Any? =
        path.fold(node) { current, key -> (current as? Map<*, *>)?.get(key) }

    /** True when one path lies inside the other, so a write at one changes the data at the other. */
    fun related(a: List<String>, b: List<String>): Boolean {
        val n = minOf(a.size, b.size)
        return a.subList(0, n) == b.subList(0, n)
    }

    /** Keys that are 32-bit integers come first, by value; the other keys follow, by text. */
    fun compareKeys(a: String, b: String): Int {
        val x = a.toIntOrNull()?.takeIf { it.toString() == a }
        val y = b.toIntOrNull()?.takeIf { it.toString() == b }
        return when {
            x != null && y != null -> x.compareTo(y)
            x != null -> -1
            y != null -> 1
            else -> a.compareTo(b)
        }
    }

    /** Child values order as: missing, false, true, numbers, strings, then objects. */
    fun compareValues(a: Any?, b: Any?): Int {
        val rank = rank(a).compareTo(rank(b))
        return when {
            rank != 0 -> rank
            a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
            a is String && b is String -> a.compareTo(b)
            else -> 0
        }
    }

    private fun rank(value: Any?): Int = when (value) {
        null -> 0
        false -> 1
        true -> 2
        is Number -> 3
        is String -> 4
        else -> 5
    }

    /** The children of a node in key order. */
    fun children(node: Any?): List<Pair<String, Any>> =
        (node as? Map<*, *>)?.entries?.map { it.key as String to it.value!! }
            ?.sortedWith { a, b -> compareKeys(a.first, b.first) } ?: emptyList()
}
