package com.velrito.civilengineering.app;

import android.app.Application;

/**
 * The app's Application. It keeps itself at hand for the parts that have no Context of their own.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }
}
