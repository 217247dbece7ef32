// Stands in for com.google.firebase.database.ValueEventListener of firebase-database, which no registry
// serves here. Registered on a Query; onDataChange is called on the main thread.
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}
