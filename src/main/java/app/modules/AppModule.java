package app.modules;

import android.app.Application;

import dagger.Module;

/**
 * The application's module: AppComponent is built with one, bound to the running application.
 */
@Module
public final class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }
}
