/*
 * Callbacks for rejected parameters, keyed by field, and for an expired token.
 */
package com.zenbevex.useetvapi.base;

import java.util.HashMap;

public interface BaseListener {
    public void onParamsInvalid(HashMap<String, String> errorMap);
    public void onTokenExpired();
}
