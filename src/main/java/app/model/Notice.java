/*
 * Holds one notice as title, body and link text, each null until its setter runs. The link is kept
 * as a plain string and not checked.
 */
package app.model;

import java.io.Serializable;

public class Notice implements Serializable {

    private String title;
    private String body;
    private String link;

    public String getBody() {
        return body;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String s) {
        this.body = s;
    }

    public void setLink(String l) {
        this.link = l;
    }

    public void setTitle(String t) {
        this.title = t;
    }
}
