// Stands in for com.google.firebase.auth.FirebaseAuth of firebase-auth, which no registry serves here.
// Written from the authentication fragments and SettingFragment. Accounts are kept in memory, one set
// per Application (Robolectric gives each test a new one): email and password accounts, guests and
// Google accounts. Every call answers with a Task that is already complete; its listeners run on the
// main thread.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.database.PerApplication
import java.security.SecureRandom

class FirebaseAuth private constructor() {

    private class Accounts {
        val users = mutableListOf<FirebaseUser>()
        var currentUser: FirebaseUser? = null
    }

    private class Result(override val user: FirebaseUser?) : AuthResult

    private val accounts: Accounts
        get() = perApplication.get()

    val currentUser: FirebaseUser?
        get() = accounts.currentUser

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = answer {
        checkEmailAndPassword(email, password)
        if (findByEmail(email) != null) throw emailInUse()
        signIn(newUser().apply {
            this.email = email
            this.password = password
        })
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = answer {
        val user = findByEmail(email) ?: throw FirebaseAuthException(
            "ERROR_USER_NOT_FOUND",
            "There is no user record corresponding to this identifier. The user may have been deleted."
        )
        if (user.password != password) {
            throw FirebaseAuthException(
                "ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."
            )
        }
        signIn(user)
    }

    /** A guest already signed in stays the same guest. */
    fun signInAnonymously(): Task<AuthResult> = answer {
        signIn(currentUser?.takeIf { it.isAnonymous } ?: newUser())
    }

    /** A Google account is found by its token's account, or made on first use. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = when (credential) {
        is EmailAuthCredential -> signInWithEmailAndPassword(credential.email, credential.password)
        else -> answer {
            // Unlike firebase-auth, which has its backend verify the Google token, this stub
            // checks no token with any server, so any token signs in as the account it names.
            val google = credential as GoogleAuthCredential
            signIn(accounts.users.firstOrNull { it.googleAccount == google.account } ?: newUser().apply {
                googleAccount = google.account
                email = google.email
                displayName = google.displayName
            })
        }
    }

    /**
     * Unlike firebase-auth, which has its server send a reset email, this stub sends nothing: the
     * task succeeds only when some user has this email and fails with ERROR_USER_NOT_FOUND
     * otherwise.
     */
    fun sendPasswordResetEmail(email: String): Task<Void> {
        val source = TaskCompletionSource<Void>()
        if (findByEmail(email) != null) {
            source.setResult(null)
        } else {
            source.setException(
                FirebaseAuthException(
                    "ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."
                )
            )
        }
        return source.task
    }

    fun signOut() {
        accounts.currentUser = null
    }

    /** FirebaseUser.linkWithCredential: the user keeps its uid and signs in with the credential from now on. */
    internal fun link(user: FirebaseUser, credential: AuthCredential): Task<AuthResult> = answer {
        when (credential) {
            is EmailAuthCredential -> {
                if (user.password != null) throw providerLinked()
                checkEmailAndPassword(credential.email, credential.password)
                if (findByEmail(credential.email).let { it != null && it !== user }) throw emailInUse()
                user.email = credential.email
                user.password = credential.password
            }
            else -> {
                val google = credential as GoogleAuthCredential
                if (user.googleAccount != null) throw providerLinked()
                if (accounts.users.any { it.googleAccount == google.account }) {
                    throw FirebaseAuthUserCollisionException(
                        "ERROR_CREDENTIAL_ALREADY_IN_USE",
                        "This credential is already associated with a different user account."
                    )
                }
                user.googleAccount = google.account
                user.email = user.email ?: google.email
                user.displayName = user.displayName ?: google.displayName
            }
        }
        Result(user)
    }

    private fun answer(work: () -> AuthResult): Task<AuthResult> {
        val source = TaskCompletionSource<AuthResult>()
        try {
            source.setResult(work())
        } catch (e: FirebaseAuthException) {
            source.setException(e)
        }
        return source.task
    }

    private fun signIn(user: FirebaseUser): AuthResult {
        accounts.currentUser = user
        return Result(user)
    }

    private fun newUser(): FirebaseUser {
        val uid = CharArray(28) { UID_CHARS[random.nextInt(UID_CHARS.length)] }
        return FirebaseUser(String(uid)).also { accounts.users.add(it) }
    }

    private fun findByEmail(email: String): FirebaseUser? =
        accounts.users.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    private fun checkEmailAndPassword(email: String, password: String) {
        if (!email.trim().matches(GoogleAuthCredential.EMAIL)) {
            throw FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
        }
        if (password.length < 6) {
            throw FirebaseAuthException(
                "ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]"
            )
        }
    }

    private fun emailInUse() = FirebaseAuthUserCollisionException(
        "ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."
    )

    private fun providerLinked() =
        FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider.")

    companion object {
        private const val UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        private val random = SecureRandom()
        private val perApplication = PerApplication { Accounts() }
        private val instance = FirebaseAuth()

        // Unlike firebase-auth, whose getInstance throws IllegalStateException when the default
        // FirebaseApp is not initialized, this stub returns the one instance without any
        // FirebaseApp.
        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
