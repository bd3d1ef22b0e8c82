/*
 * Int-valued spliterator subclass: d stores each incoming int in e and t passes e on to an i_2
 * sink, so e holds only the latest value; p wraps a split-off spliterator in a new H4 with this as
 * parent, and u supplies a j4 buffer of the given size.
 */
package j$.util.stream;

import j$.util.function.Consumer;
import j$.util.function.i_2;
import j$.util.u_2;

final class H4 extends J4 implements u_2.b_2, i_2 {
    int e;

    protected u_2 p(u_2 spliterator) {
        return new H4((u_2.b_2) spliterator, this);
    }

    protected void t(Object sink) {
        ((i_2) sink).d(this.e);
    }

    protected l4_2 u(int size) {
        return new j4(size);
    }

    H4(u_2.b_2 spliterator, long start, long end) {
        super(spliterator, start, end);
    }

    H4(u_2.b_2 spliterator, H4 parent) {
        super(spliterator, parent);
    }

    public boolean a(Consumer consumer) {
        return j$.util.a_2.k(this, consumer);
    }

    public void d(int value) {
        this.e = value;
    }

    public void forEachRemaining(Consumer consumer) {
        j$.util.a_2.c(this, consumer);
    }
}
