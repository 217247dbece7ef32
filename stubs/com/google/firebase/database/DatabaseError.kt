// Stands in for com.google.firebase.database.DatabaseError of firebase-database, which no registry
// serves here. It is what ValueEventListener.onCancelled receives.
package com.google.firebase.database

class DatabaseError internal constructor(val code: Int, val message: String, val details: String = "") {

    fun toException(): DatabaseException = DatabaseException("Firebase Database error: $message")

    override fun toString(): String = "DatabaseError: $message"
}
