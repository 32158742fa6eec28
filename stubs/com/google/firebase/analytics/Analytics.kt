// Stand-in for the Firebase Analytics Kotlin extension (com.google.firebase.analytics.analytics); not the real SDK.
@file:JvmName("AnalyticsKt")

package com.google.firebase.analytics

import com.google.firebase.Firebase

/** `Firebase.analytics`: the same in-memory FirebaseAnalytics; no FirebaseApp is needed. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance()
