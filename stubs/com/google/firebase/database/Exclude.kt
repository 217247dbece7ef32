// Stands in for com.google.firebase.database.Exclude of firebase-database, which no registry serves
// here. Written from the models GoalData and SelectedGoalData: on a getter it keeps the property out of
// what is written, on a setter the setter is not used when reading.
package com.google.firebase.database

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.FIELD
)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude
