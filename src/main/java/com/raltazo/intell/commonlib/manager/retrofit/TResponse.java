package com.raltazo.intell.commonlib.manager.retrofit;

/**
 * Base of response bodies; it adds no fields.
 */
public class TResponse {
}
