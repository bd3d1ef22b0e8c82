/*
 * Double-valued spliterator over a pipeline: e creates a V3 buffer and stores it in h, n reads the
 * element at index g from that buffer, and g either drains by calling n until it returns false or,
 * when no buffer exists and i is unset, pushes the pipeline straight into the consumer once.
 */
package j$.util.stream;

import j$.util.function.Consumer;
import j$.util.function.t_2;
import j$.util.u_2;

import java.util.Objects;

final class q4_2 extends h4_2 implements u_2.a_2 {
    void e() {
        V3 buffer = new V3();
        this.h = buffer;
        this.e = this.b.t0(new p4(buffer));
        this.f = new j$.util.stream.b_2(this);
    }

    h4_2 j(u_2 spliterator) {
        return new q4_2(this.b, spliterator, this.a);
    }

    q4_2(z2_2 pipeline, t_2 supplier, boolean parallel) {
        super(pipeline, supplier, parallel);
    }

    q4_2(z2_2 pipeline, u_2 spliterator, boolean parallel) {
        super(pipeline, spliterator, parallel);
    }

    public u_2.a_2 trySplit_2() {
        return (u_2.a_2) super.trySplit();
    }

    public boolean n(j$.util.function.e_2 consumer) {
        Objects.requireNonNull(consumer);
        boolean hasNext = b();
        if (hasNext) {
            V3 buffer = (V3) this.h;
            long index = this.g;
            int chunk = buffer.y(index);
            // With c == 0 and chunk 0 the value comes from the single array e; otherwise from
            // f[chunk] at index minus d[chunk], so with d[2] = 100, index 105 reads f[2][5].
            consumer.c(buffer.c == 0 && chunk == 0 ? ((double[]) buffer.e)[(int) index] : ((double[][]) buffer.f)[chunk][(int) (index - buffer.d[chunk])]);
        }
        return hasNext;
    }

    public void g(j$.util.function.e_2 consumer) {
        if (this.h != null || this.i) {
            do {
            } while (n(consumer));
            return;
        }
        Objects.requireNonNull(consumer);
        d();
        this.b.s0(new p4(consumer), this.d);
        // Setting i means a second g call takes the draining branch instead of pushing the
        // pipeline again.
        this.i = true;
    }

    public boolean a(Consumer consumer) {
        return j$.util.a_2.j(this, consumer);
    }

    public void forEachRemaining(Consumer consumer) {
        j$.util.a_2.b(this, consumer);
    }

    /**
     * These Object overloads cast to e_2, so any other action type throws ClassCastException.
     */
    public void forEachRemaining(Object action) {
        g((j$.util.function.e_2) action);
    }

    public boolean tryAdvance(Object action) {
        return n((j$.util.function.e_2) action);
    }

    public u_2 trySplit() {
        return trySplit_2();
    }

    public j$.util.v_2 trySplit_5() {
        return trySplit_2();
    }
}
