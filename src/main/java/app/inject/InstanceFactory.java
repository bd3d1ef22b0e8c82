package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} implementation for a user-supplied instance. */
public final class InstanceFactory<T> implements Factory<T> {
  static {
    new InstanceFactory<>(null);
  }

  /** Returns a {@link Factory} that returns the instance. */
  @SuppressWarnings("unchecked")
  public static <T> Factory<T> of(T instance) {
    // A null instance is rejected here, at creation, not later in get().
    return new InstanceFactory<>(Preconditions.checkNotNull(instance, "instance cannot be null"));
  }

  private final T instance;

  /**
   * The instance is fixed at construction, and every get() returns that same reference.
   */
  private InstanceFactory(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}
