// Stands in for com.google.firebase.auth.FirebaseAuthUserCollisionException of firebase-auth, which no
// registry serves here. Written from LoginFragment and OptionLoginFragment: the email or the Google
// account already belongs to another user ("ERROR_EMAIL_ALREADY_IN_USE",
// "ERROR_CREDENTIAL_ALREADY_IN_USE").
package com.google.firebase.auth

class FirebaseAuthUserCollisionException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)
