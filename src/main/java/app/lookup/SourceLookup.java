/*
 * Kotlin property reference that is also a one-argument function from a receiver to the value,
 * with an entry type that acts as a getter.
 */
package app.lookup;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;

public interface SourceLookup<T, V> extends KProperty<V>, Function1<T, V> {

    V get(T receiver);

    SourceEntry<T, V> createEntry();

    interface SourceEntry<T, V> extends KProperty.Getter<V>, Function1<T, V> {}
}
