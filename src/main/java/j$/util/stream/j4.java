/*
 * Fixed-size int buffer: d writes at index b then increments it, and a replays the first count
 * stored ints to an i_2 consumer in order.
 */
package j$.util.stream;

import j$.util.function.i_2;

final class j4 extends l4_2 implements i_2 {
    final int[] c;

    public void a(Object sink, long count) {
        i_2 consumer = (i_2) sink;
        for (int i = 0; i < count; i++) {
            consumer.d(this.c[i]);
        }
    }

    j4(int size) {
        this.c = new int[size];
    }

    public void d(int value) {
        this.c[this.b++] = value;
    }
}
