/*
 * Stand-in for Firebase Authentication (com.google.firebase.auth), FirebaseUser: a user signed in
 * to Firebase. This build signs nobody in to Firebase (its sign-ins go through the app's own
 * server), so no such user is ever made and the app passes none (null).
 */
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
