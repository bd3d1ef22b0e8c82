package app.model;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.io.Serializable;

/**
 * Stores an HTML summary and body as raw strings. The summary can be read raw or as styled Spanned
 * text, while the body getter returns it with markup removed.
 */
public class HtmlText implements Serializable {

    private String htmlBody;
    private String htmlSummary;

    public String getHtmlSummary() {
        return htmlSummary;
    }

    public Spanned getHtmlSummarySpanned() {
        // Uses the two-argument fromHtml with legacy mode from API 24 on, and the older
        // one-argument form below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlSummary, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(htmlSummary);
        }
    }

    public String getHtmlBody() {
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(htmlBody, Html.FROM_HTML_MODE_LEGACY);
        } else {
            //noinspection deprecation
            spanned = Html.fromHtml(htmlBody);
        }
        // toString drops all styling, so "<b>Hi</b> there" comes back as "Hi there".
        return spanned.toString();
    }

    public void setHtmlSummarySpanned(String s) {
    }

    public void setHtmlSummary(String s) {
        htmlSummary = s;
    }

    public void setHtmlBody(String s) {
        htmlBody = s;
    }
}
