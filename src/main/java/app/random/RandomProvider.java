package app.random;

import app.collections.Intrinsics;
import app.sentinel.BaseRandomProvider;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * RandomProvider supplies the calling thread's ThreadLocalRandom.
 */
public final class RandomProvider extends BaseRandomProvider {

    @Override
    public Random createRandom() {
        // ThreadLocalRandom.current() belongs to the calling thread, so the returned Random must
        // not be handed to other threads.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "ThreadLocalRandom.current()");
        return current;
    }
}
