// Stands in for com.google.firebase.database.IgnoreExtraProperties of firebase-database, which no
// registry serves here. Written from the models WhatTrackData and SelectedGoalData: stored keys with no
// matching property are skipped without a warning when such a class is read.
package com.google.firebase.database

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties
