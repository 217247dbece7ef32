// Stands in for the Firebase.auth extension of firebase-auth-ktx, which no registry serves here.
// Firebase itself is the real object of firebase-common-ktx.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
