/*
 * Wraps a single Context, stored once by the constructor and never replaced afterwards.
 */
package com.peltaza.childpsychology;

import android.content.Context;

/**
 * Made by LastActivity with the screen's context; nothing asks it anything yet.
 */
public class ConnectionDetector {
    private Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }
}
