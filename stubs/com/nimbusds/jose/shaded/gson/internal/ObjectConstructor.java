package com.nimbusds.jose.shaded.gson.internal;

/** Stand-in for nimbus-jose-jwt's shaded gson ObjectConstructor: makes one new object. */
public interface ObjectConstructor {
    Object construct();
}
