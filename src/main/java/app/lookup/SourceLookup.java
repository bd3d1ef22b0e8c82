package app.lookup;

import ga.l_2;

import app.lookup.d_2;
import app.lookup.g_2;

/**
 * Binds receiver type T to value type V for get and for the entries it creates.
 */
public interface SourceLookup<T, V> extends g_2<V>, l_2<T, V> {

    V get(T receiver);

    SourceEntry<T, V> createEntry();

    interface SourceEntry<T, V> extends d_2, l_2<T, V> {}
}
