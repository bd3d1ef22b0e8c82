package app.inject;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Memoizes the return value of a {@link Provider}. */
public final class ScopedProvider<T> implements Provider<T> {

  // Sentinel meaning no value has been obtained yet.
  private static final Object UNSET = new Object();

  private volatile Provider<T> provider;
  private volatile Object value = UNSET;

  private ScopedProvider(Provider<T> provider) {
    this.provider = provider;
  }

  /**
   * A provider that is already scoped is returned unchanged, so it is never wrapped twice.
   */
  public static <P extends Provider<T>, T> Provider<T> create(P provider) {
    Preconditions.checkNotNull(provider);
    if (provider instanceof ScopedProvider) {
      return provider;
    }
    return new ScopedProvider<>(provider);
  }

  /**
   * If provider.get() re-entered get() and stored a value, the outer result must be that same
   * object, or this throws.
   */
  public static Object checkResult(Object previous, Object obtained) {
    boolean previouslyInitialized = previous != UNSET;
    if (previouslyInitialized && previous != obtained) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + previous
              + " & "
              + obtained
              + ". This is likely due to a circular dependency.");
    }
    return obtained;
  }

  @Override
  public T get() {
    // The volatile read skips the lock once a value is set. The re-check under the lock lets only
    // one thread call provider.get().
    Object result = value;
    if (result == UNSET) {
      synchronized (this) {
        result = value;
        if (result == UNSET) {
          result = provider.get();
          value = checkResult(value, result);

          /* Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC. */
          provider = null;
        }
      }
    }
    return (T) result;
  }
}
