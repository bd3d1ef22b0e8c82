/*
 * Builder-created injector component whose inject method does nothing. The builder requires an
 * AppModule: appModule rejects null, and build throws if no module was set.
 */
package app.di;

import dagger.internal.Preconditions;
import app.modules.AppModule;

import com.draratix.mobile.DraratixMobileApplication;

public final class AppComponent extends AbstractInjector {
    /**
     * The module argument is not stored in any field.
     */
    private AppComponent(AppModule appModule) {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(DraratixMobileApplication draratixMobileApplication) {
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AbstractInjector build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new AppComponent(appModule);
        }
    }
}
