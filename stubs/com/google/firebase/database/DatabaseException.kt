// Stands in for com.google.firebase.database.DatabaseException of firebase-database, which no registry
// serves here. Thrown for an invalid path and for data that cannot be mapped to or from a class.
package com.google.firebase.database

class DatabaseException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
