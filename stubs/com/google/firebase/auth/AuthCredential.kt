// Stands in for com.google.firebase.auth.AuthCredential of firebase-auth, which no registry serves
// here, with the two kinds the app makes: GoogleAuthProvider.getCredential and
// EmailAuthProvider.getCredential. They are used with signInWithCredential and linkWithCredential.
package com.google.firebase.auth

import com.google.gson.JsonParser
import java.util.Base64

abstract class AuthCredential internal constructor(val provider: String)

class EmailAuthCredential internal constructor(internal val email: String, internal val password: String) :
    AuthCredential("password")

/**
 * A Google ID token is a JWT: its middle part holds the claims "sub" (the account), "email" and "name".
 * A token that is not a JWT stands for the account by itself, and is taken as its email when it looks
 * like one.
 */
class GoogleAuthCredential internal constructor(internal val idToken: String?, internal val accessToken: String?) :
    AuthCredential("google.com") {

    private val claims: Map<String, String> = try {
        val payload = String(Base64.getUrlDecoder().decode(idToken!!.split('.')[1].trimEnd('=')))
        JsonParser.parseString(payload).asJsonObject.entrySet()
            .filter { it.value.isJsonPrimitive }.associate { it.key to it.value.asString }
    } catch (e: Exception) {
        emptyMap()
    }

    internal val account: String
        get() = claims["sub"] ?: idToken ?: accessToken!!

    internal val email: String?
        get() = claims["email"] ?: account.takeIf { it.matches(EMAIL) }

    internal val displayName: String?
        get() = claims["name"] ?: email?.substringBefore('@')

    internal companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
