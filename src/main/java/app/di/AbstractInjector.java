/*
 * Base type for the injector component, adding nothing to ApplicationInjector.
 */
package app.di;

public abstract class AbstractInjector implements ApplicationInjector {
}
