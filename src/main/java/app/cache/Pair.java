/*
 * Mutable holder for two values of one type; set replaces both at once.
 */
package app.cache;

public class Pair<T> {
    T first;
    T second;

    public Pair() {
    }

    /**
     * True when both are the same reference, including both null, or when the first is non-null
     * and equals the second.
     */
    private static boolean equalsSafe(Object object, Object object2) {
        return object == object2 || object != null && object.equals(object2);
    }

    public void set(T value, T value2) {
        this.first = value;
        this.second = value2;
    }

    // Compares against androidx Pair instances, not against other instances of this class.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof androidx.core.util.Pair)) {
            return false;
        } else {
            androidx.core.util.Pair<?, ?> pair = (androidx.core.util.Pair<?, ?>) object;
            return equalsSafe(pair.first, this.first) && equalsSafe(pair.second, this.second);
        }
    }

    /**
     * XORs the two hashes, with null counted as 0, so a pair that holds the same value twice, or
     * two nulls, hashes to 0.
     */
    @Override
    public int hashCode() {
        T first = this.first;
        int result = first == null ? 0 : first.hashCode();
        T second = this.second;
        return result ^ (second != null ? second.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
