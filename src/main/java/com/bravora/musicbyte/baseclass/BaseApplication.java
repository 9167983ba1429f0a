/*
 * Application subclass that saves its own instance in a static field and initialises Realm once
 * per process. Both happen in onCreate, which runs before any activity starts. getBaseApplication
 * returns null until then.
 */
package com.bravora.musicbyte.baseclass;

import android.app.Application;

import io.realm.Realm;

public class BaseApplication extends Application {

    private static BaseApplication baseApplication;

    public static BaseApplication getBaseApplication() {
        return baseApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
        Realm.init(this);
    }
}
