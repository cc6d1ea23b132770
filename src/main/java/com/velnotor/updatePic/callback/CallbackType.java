package com.velnotor.updatePic.callback;

/**
 * The callbacks CallbackManager keeps. ON_CROP: the photo taken or picked, as a Uri.
 */
public enum CallbackType {
    ON_CROP
}
