// Stands in for com.google.firebase.auth.FirebaseUser of firebase-auth, which no registry serves here.
// Written from its readers (uid, email, displayName, isAnonymous) and from linkWithCredential, which
// turns a guest into an email or Google account under the same uid.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseUser internal constructor(val uid: String) {

    var email: String? = null
        internal set

    var displayName: String? = null
        internal set

    /** Set for an account that signs in with email and password. */
    internal var password: String? = null

    /** The Google account (GoogleAuthCredential.account) this user signs in with. */
    internal var googleAccount: String? = null

    /** A guest: signed in anonymously and not linked to an email or Google account yet. */
    val isAnonymous: Boolean
        get() = password == null && googleAccount == null

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = FirebaseAuth.getInstance().link(this, credential)
}
