/*
 * Holds one text value, null until setText is called.
 */
package app.model;

import java.io.Serializable;

public class Note implements Serializable {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String t) { text = t; }
}
