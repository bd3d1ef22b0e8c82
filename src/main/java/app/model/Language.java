/*
 * Lists two languages; toString returns "Spanish" for Spanish and "English" otherwise.
 */
package app.model;

public enum Language {

    English, Spanish;

    @Override
    public String toString() {
        switch (this) {
            case Spanish:
                return "Spanish";
            default:
                return "English";
        }
    }
}
