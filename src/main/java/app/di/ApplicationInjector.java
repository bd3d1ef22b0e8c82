/*
 * Contract for injecting dependencies into the application object.
 */
package app.di;

import com.draratix.mobile.DraratixMobileApplication;

public interface ApplicationInjector {
    void inject(DraratixMobileApplication application);
}
