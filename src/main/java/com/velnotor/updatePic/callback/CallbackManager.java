package com.velnotor.updatePic.callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one callback for each type; adding one for a type replaces the one before.
 */
public class CallbackManager {
    private static final CallbackManager INSTANCE = new CallbackManager();
    private final Map<CallbackType, IGlobalCallback<?>> callbacks = new HashMap<>();

    public static CallbackManager getInstance() {
        return INSTANCE;
    }

    public CallbackManager addCallback(CallbackType type, IGlobalCallback<?> callback) {
        callbacks.put(type, callback);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> IGlobalCallback<T> getCallback(CallbackType type) {
        return (IGlobalCallback<T>) callbacks.get(type);
    }
}
