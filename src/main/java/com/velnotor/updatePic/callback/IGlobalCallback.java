package com.velnotor.updatePic.callback;

import androidx.annotation.Nullable;

/**
 * A callback one screen leaves in CallbackManager for another part to call back later.
 */
public interface IGlobalCallback<T> {
    void executeCallback(@Nullable T args);
}
