// Stands in for com.google.firebase.auth.AuthResult of firebase-auth, which no registry serves here:
// the result of a successful sign-in, create or link.
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
}
