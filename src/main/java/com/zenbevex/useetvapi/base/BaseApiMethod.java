/*
 * Contract for one API operation: validate input, call, cancel and retry.
 */
package com.zenbevex.useetvapi.base;

public abstract class BaseApiMethod {
    public abstract boolean validateInput();
    public abstract void callApi();
    public abstract void cancel();
    public abstract void retry();
}
