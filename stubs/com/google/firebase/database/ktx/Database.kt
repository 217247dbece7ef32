// Stands in for the Firebase.database extension of firebase-database-ktx, which no registry serves
// here. Firebase itself is the real object of firebase-common-ktx.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
