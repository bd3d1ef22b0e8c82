/*
 * Unchecked generic cast; a wrong type shows up only where the result is used.
 */
package app.common;

public final class ApplicationContextProvider {
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        return (T) object;
    }
}
