// Stands in for com.google.firebase.auth.GoogleAuthProvider of firebase-auth, which no registry serves
// here. Written from the login fragments: GoogleAuthProvider.getCredential(idToken, null).
package com.google.firebase.auth

object GoogleAuthProvider {

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential {
        require(idToken != null || accessToken != null) { "Must specify an idToken or an accessToken." }
        return GoogleAuthCredential(idToken, accessToken)
    }
}
