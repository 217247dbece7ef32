// Stands in for com.google.firebase.auth.EmailAuthProvider of firebase-auth, which no registry serves
// here. Written from SignUpFragment, which links a guest to EmailAuthProvider.getCredential(email,
// password).
package com.google.firebase.auth

object EmailAuthProvider {

    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = EmailAuthCredential(email, password)
}
