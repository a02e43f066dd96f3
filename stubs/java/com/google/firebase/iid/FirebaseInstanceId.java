// Stand-in for Firebase's FirebaseInstanceId (com.google.firebase.iid): keeps the registration
// token last issued (through FirebaseInstanceIdService); null until one is.
package com.google.firebase.iid;

public final class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private String token;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public synchronized String getToken() {
        return token;
    }

    synchronized void setToken(String token) {
        this.token = token;
    }
}
