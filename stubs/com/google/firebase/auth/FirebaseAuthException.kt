// Stands in for com.google.firebase.auth.FirebaseAuthException of firebase-auth, which no registry
// serves here. The failure of an auth Task; errorCode names the case, as "ERROR_WRONG_PASSWORD".
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)
