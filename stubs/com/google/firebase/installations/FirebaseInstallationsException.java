// Stand-in for firebase-installations's FirebaseInstallationsException (Firebase is not served).
package com.google.firebase.installations;

public class FirebaseInstallationsException extends Exception {
}
