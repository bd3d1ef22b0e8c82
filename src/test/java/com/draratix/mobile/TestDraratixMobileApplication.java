package com.draratix.mobile;

import com.google.firebase.FirebaseApp;

/**
 * The Application Robolectric creates in tests (it picks the "Test" + name class): on a device Firebase's
 * own FirebaseInitProvider starts FirebaseApp before Application.onCreate; Robolectric runs no providers,
 * so this does that one step first and then starts the program as it is.
 */
public class TestDraratixMobileApplication extends DraratixMobileApplication {
    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
