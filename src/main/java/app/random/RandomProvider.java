/*
 * Backs a Kotlin Random with Java's per-thread generator: getImpl looks up
 * ThreadLocalRandom.current() on every call instead of caching it, so each thread draws from its
 * own instance.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * RandomProvider supplies the calling thread's ThreadLocalRandom.
 */
public final class RandomProvider extends AbstractPlatformRandom {

    @Override
    public Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "ThreadLocalRandom.current()");
        return current;
    }
}
