// Part of the stand-in for firebase-database, which no registry serves here: turns the app's values
// into tree nodes for writes and tree nodes back into the app's classes for DataSnapshot.getValue.
// Written from the models in com.app.anxietytracker.model and the ways their readers use them.
package com.google.firebase.database

import android.util.Log
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

internal object TreeMapper {

    private const val TAG = "TreeMapper"

    /**
     * Writes: numbers become Long, or Double when they have a fraction; lists and arrays become
     * children keyed "0", "1", ...; maps keep their keys; other objects give one child per bean
     * property (getX/isX) whose getter has no @Exclude. Nulls and empty objects are left out.
     */
    fun toTree(value: Any?): Any? = when (value) {
        null -> null
        is String, is Boolean -> value
        is Double, is Float -> value.toDouble().let {
            if (it % 1.0 == 0.0 && it >= Long.MIN_VALUE.toDouble() && it <= Long.MAX_VALUE.toDouble()) it.toLong() else it
        }
        is Number -> value.toLong()
        is Char -> value.toString()
        is Enum<*> -> value.name
        is Map<*, *> -> node(value.entries.map { (key, child) ->
            (key as? String ?: throw DatabaseException("Maps with non-string keys are not supported")) to child
        })
        is Collection<*> -> node(value.mapIndexed { index, child -> index.toString() to child })
        is Array<*> -> node(value.mapIndexed { index, child -> index.toString() to child })
        else -> node(getters(value.javaClass).map { (name, getter) -> name to getter.invoke(value) })
    }

    private fun node(children: List<Pair<String, Any?>>): Map<String, Any>? {
        val map = LinkedHashMap<String, Any>()
        for ((key, child) in children) {
            Paths.parse(key)
            toTree(child)?.let { map[key] = it }
        }
        return map.ifEmpty { null }
    }

    /** The value of DataSnapshot.getValue(): maps, and lists where the keys are 0, 1, 2, ... */
    fun plain(node: Any?): Any? {
        if (node !is Map<*, *>) return node
        val children = Paths.children(node)
        val indexes = children.map { it.first.toIntOrNull() ?: -1 }
        if (indexes.all { it >= 0 } && indexes.last() < 2 * children.size) {
            val list = ArrayList<Any?>(List(indexes.last() + 1) { null })
            children.forEachIndexed { i, (_, child) -> list[indexes[i]] = plain(child) }
            return list
        }
        return children.associateTo(HashMap()) { (key, child) -> key to plain(child) }
    }

    /**
     * Reads: a node becomes the given type. Numbers are converted to the number type asked for; a
     * list is read from the children in key order, whatever the keys; a class is made with its
     * no-argument constructor and filled through its setters, or through the field of that name
     * when the property has a getter but no usable setter (a val, or a setter with @Exclude).
     */
    fun convert(node: Any?, type: Type): Any? {
        if (node == null) return null
        return when (type) {
            is ParameterizedType -> convertGeneric(node, type.rawType as Class<*>, type.actualTypeArguments)
            is WildcardType -> convert(node, type.upperBounds[0])
            is Class<*> -> convertClass(node, type)
            else -> plain(node)
        }
    }

    private fun convertGeneric(node: Any, raw: Class<*>, arguments: Array<Type>): Any? = when {
        Collection::class.java.isAssignableFrom(raw) ->
            collection(node, raw).apply { Paths.children(map(node, raw)).forEach { add(convert(it.second, arguments[0])) } }
        Map::class.java.isAssignableFrom(raw) ->
            Paths.children(map(node, raw)).associateTo(HashMap()) { it.first to convert(it.second, arguments[1]) }
        else -> convertClass(node, raw)
    }

    private fun collection(node: Any, raw: Class<*>): MutableCollection<Any?> =
        if (raw.isAssignableFrom(ArrayList::class.java)) ArrayList()
        else throw DatabaseException("Can't convert ${node.javaClass.name} to ${raw.name}")

    private fun map(node: Any, type: Class<*>): Map<*, *> =
        node as? Map<*, *> ?: throw DatabaseException("Can't convert ${node.javaClass.name} to ${type.name}")

    private fun convertClass(node: Any, type: Class<*>): Any? = when (type) {
        Any::class.java, Map::class.java, List::class.java, Collection::class.java -> plain(node)
        String::class.java -> node as? String ?: fail(node, type)
        java.lang.Boolean::class.java, java.lang.Boolean.TYPE -> node as? Boolean ?: fail(node, type)
        java.lang.Integer::class.java, Integer.TYPE -> number(node, type).toInt()
        java.lang.Long::class.java, java.lang.Long.TYPE -> number(node, type).toLong()
        java.lang.Double::class.java, java.lang.Double.TYPE -> number(node, type).toDouble()
        java.lang.Float::class.java, java.lang.Float.TYPE -> number(node, type).toFloat()
        java.lang.Short::class.java, java.lang.Short.TYPE -> number(node, type).toShort()
        java.lang.Byte::class.java, java.lang.Byte.TYPE -> number(node, type).toByte()
        else -> when {
            type.isEnum -> type.enumConstants.firstOrNull { (it as Enum<*>).name == node } ?: fail(node, type)
            Collection::class.java.isAssignableFrom(type) || Map::class.java.isAssignableFrom(type) ->
                convertGeneric(node, type, arrayOf(Any::class.java, Any::class.java))
            else -> bean(map(node, type), type)
        }
    }

    private fun number(node: Any, type: Class<*>): Number = node as? Number ?: fail(node, type)

    private fun fail(node: Any, type: Class<*>): Nothing =
        throw DatabaseException("Failed to convert value of type ${node.javaClass.name} to ${type.name}")

    private fun bean(node: Map<*, *>, type: Class<*>): Any {
        val constructor = try {
            type.getDeclaredConstructor().apply { isAccessible = true }
        } catch (e: NoSuchMethodException) {
            throw DatabaseException("Class ${type.name} does not define a no-argument constructor.", e)
        }
        val instance = constructor.newInstance()
        val setters = setters(type)
        val readable = getters(type).map { it.first }.toSet()
        for ((key, child) in node) {
            val name = key as String
            val setter = setters[name]
            val field = if (setter == null && name in readable) field(type, name) else null
            when {
                setter != null -> setter.invoke(instance, convert(child, setter.genericParameterTypes[0]))
                field != null -> field.set(instance, convert(child, field.genericType))
                !type.isAnnotationPresent(IgnoreExtraProperties::class.java) ->
                    Log.w(TAG, "No setter/field for $name found on class ${type.name}")
            }
        }
        return instance
    }

    /** Bean properties by name: public getX() or isX() (for booleans) without @Exclude. */
    private fun getters(type: Class<*>): List<Pair<String, Method>> = type.methods.filter {
        it.parameterCount == 0 && !Modifier.isStatic(it.modifiers) && !it.isBridge && !it.isSynthetic &&
            it.declaringClass != Any::class.java && !it.isAnnotationPresent(Exclude::class.java) &&
            (prefixed(it.name, "get") || prefixed(it.name, "is") &&
                (it.returnType == java.lang.Boolean.TYPE || it.returnType == java.lang.Boolean::class.java))
    }.map { (if (prefixed(it.name, "get")) it.name.substring(3) else it.name.substring(2)).propertyName() to it }
        .sortedBy { it.first }

    private fun setters(type: Class<*>): Map<String, Method> {
        val setters = HashMap<String, Method>()
        var current: Class<*>? = type
        while (current != null && current != Any::class.java) {
            current.declaredMethods.filter {
                prefixed(it.name, "set") && it.parameterCount == 1 && !Modifier.isStatic(it.modifiers) &&
                    !it.isBridge && !it.isSynthetic && !it.isAnnotationPresent(Exclude::class.java)
            }.forEach { setters.putIfAbsent(it.name.substring(3).propertyName(), it.apply { isAccessible = true }) }
            current = current.superclass
        }
        return setters
    }

    private fun field(type: Class<*>, name: String): Field? {
        var current: Class<*>? = type
        while (current != null && current != Any::class.java) {
            current.declaredFields.firstOrNull {
                it.name == name && !Modifier.isStatic(it.modifiers) && !it.isAnnotationPresent(Exclude::class.java)
            }?.let { return it.apply { isAccessible = true } }
            current = current.superclass
        }
        return null
    }

    private fun prefixed(name: String, prefix: String) =
        name.length > prefix.length && name.startsWith(prefix) && !name[prefix.length].isLowerCase()

    /** "GoalId" gives "goalId", "URL" gives "url": the leading capitals are lowered. */
    private fun String.propertyName(): String {
        val upper = takeWhile { it.isUpperCase() }.length
        return substring(0, upper).lowercase() + substring(upper)
    }
}
