/*
 * Base Application that builds its injector through Hilt's ApplicationComponentManager, whose
 * supplier creates an AppComponent with an AppModule for this application. In onCreate, the
 * component is cast to ApplicationInjector and injects the application before the superclass
 * onCreate runs.
 */
package app.di;

import android.app.Application;

import app.common.ApplicationContextProvider;
import app.modules.AppModule;

import com.draratix.mobile.DraratixMobileApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class BaseApplication extends Application {
    private final ApplicationComponentManager componentManager =
        new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                // The manager calls this when the component is requested.
                return AppComponent.builder()
                    .appModule(new AppModule(BaseApplication.this))
                    .build();
            }
        });

    public final ApplicationComponentManager getComponentManager() {
        return this.componentManager;
    }

    public final Object getApplicationComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) this.getApplicationComponent()).inject(ApplicationContextProvider.cast(this));
        super.onCreate();
    }
}
