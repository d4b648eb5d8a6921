package com.nimbusds.jose.shaded.gson.internal;

import com.google.gson.internal.UnsafeAllocator;

import java.util.ArrayList;

/**
 * Stand-in for nimbus-jose-jwt's shaded gson ConstructorConstructor, with the two compiled lambda
 * bodies the project calls (absent from the published jar): allocateInstance allocates an
 * instance of a class without running a constructor; newArrayList makes the default list.
 */
public final class ConstructorConstructor {
    private ConstructorConstructor() {
    }

    public static Object allocateInstance(Class type) {
        try {
            return UnsafeAllocator.INSTANCE.newInstance(type);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + type
                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    public static Object newArrayList() {
        return new ArrayList();
    }
}
