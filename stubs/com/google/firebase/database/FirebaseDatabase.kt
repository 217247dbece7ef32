// Stands in for com.google.firebase.database.FirebaseDatabase of firebase-database, which no registry
// serves here. The data lives in memory (MemoryStore), one tree per Application, seeded from
// firebase-seed.json.
package com.google.firebase.database

class FirebaseDatabase private constructor() {

    /** The root of the tree. */
    val reference: DatabaseReference
        get() = DatabaseReference(emptyList())

    fun getReference(path: String): DatabaseReference = reference.child(path)

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
