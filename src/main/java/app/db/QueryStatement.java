/*
 * Holds a SQL string and its bound arguments so they can later be replayed onto a real SQLite
 * program, and pools instances by capacity so their arrays are reused. acquire takes the smallest
 * pooled instance whose capacity is at least the argument count, or builds a new one. Callers bind
 * values by 1-based index, bindTo copies them onto a target program, and release returns the
 * instance to the shared pool, which prune then trims.
 */
package app.db;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class QueryStatement implements SupportSQLiteProgram, SupportSQLiteQuery {
    /**
     * Keyed by capacity, so there is at most one entry per capacity, and a later release at the
     * same capacity replaces the earlier entry. All access is guarded by synchronizing on the map
     * itself.
     */
    static final TreeMap<Integer, QueryStatement> POOL = new TreeMap<>();
    private volatile String sql;
    final int capacity;
    int argCount;
    private final int[] types;
    final long[] longs;
    final double[] doubles;
    final String[] strings;
    final byte[][] blobs;

    private QueryStatement(int capacity) {
        this.capacity = capacity;

        // Indices are 1-based as in SQLite, so slot 0 is unused and every array gets one extra
        // slot; capacity 3 gives arrays of length 4.
        int bound = capacity + 1;
        types = new int[bound];
        longs = new long[bound];
        doubles = new double[bound];
        strings = new String[bound];
        blobs = new byte[bound][];
    }

    public static QueryStatement acquire(String sql, int argCount) {
        synchronized (POOL) {
            // ceilingEntry picks the smallest capacity not below argCount: with pooled capacities
            // 2 and 8 and argCount 5, the capacity-8 instance is taken and removed from the pool.
            Map.Entry<Integer, QueryStatement> loan = POOL.ceilingEntry(argCount);

            if (loan != null) {
                POOL.remove(loan.getKey());
                QueryStatement entry = loan.getValue();
                entry.init(sql, argCount);
                return entry;
            }
        }

        // Built outside the lock, since a new instance is not yet visible to other threads.
        QueryStatement entry = new QueryStatement(argCount);
        entry.init(sql, argCount);
        return entry;
    }

    private static void prune() {
        // Once the pool holds more than 15 entries, the largest capacities are dropped until 10
        // remain; for example, 16 entries lose their 6 largest.
        if (POOL.size() > 15) {
            int count = POOL.size() - 10;
            Iterator<?> iter = POOL.descendingKeySet().iterator();

            while (count-- > 0) {
                iter.next();
                iter.remove();
            }
        }
    }

    @Override
    public void bindNull(int index) {
        // Type codes 1 to 5 mark null, long, double, string and blob, and bindTo switches on the
        // same codes.
        types[index] = 1;
    }

    @Override
    public void bindLong(int index, long value) {
        types[index] = 2;
        longs[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        types[index] = 3;
        doubles[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        types[index] = 4;
        strings[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        types[index] = 5;
        blobs[index] = value;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int index = 1; index <= argCount; ++index) {
            // A slot still at type 0 matches no case and is skipped, so that index is left unbound
            // on the target program.
            switch (types[index]) {
                case 1:
                    program.bindNull(index);
                    break;
                case 2:
                    program.bindLong(index, longs[index]);
                    break;
                case 3:
                    program.bindDouble(index, doubles[index]);
                    break;
                case 4:
                    program.bindString(index, strings[index]);
                    break;
                case 5:
                    program.bindBlob(index, blobs[index]);
                    break;
            }
        }
    }

    @Override
    public void clearBindings() {
        // Every slot goes back to type 0, never bound, and held strings and blobs are let go.
        java.util.Arrays.fill(types, 0);
        java.util.Arrays.fill(strings, null);
        java.util.Arrays.fill(blobs, null);
    }

    @Override
    public void close() {
        // no-op
    }

    void init(String sql, int argCount) {
        // Only the SQL and the count are replaced; stored bindings stay until they are rebound or
        // cleared with clearBindings.
        this.sql = sql;
        this.argCount = argCount;
    }

    public void release() {
        synchronized (POOL) {
            // Stored under its capacity, not its last argCount, so it can later serve any argument
            // count up to the size of its arrays.
            POOL.put(capacity, this);
            prune();
        }
    }
}
