package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * Holds what a dashboard shows for an account: title, autopay and paperless flags, message and tip
 * texts, and a list of Profile entries named programs.
 */
public class Dashboard implements Serializable {

    private String accountTitle;
    private boolean autoPayEnabled;
    private boolean paperless;
    private List<String> messages;
    private List<Profile> programs;
    private List<String> tips;

    public List<Profile> getPrograms() {
        return programs;
    }

    public List<String> getMessages() {
        return messages;
    }

    public String getAccountTitle() {
        return accountTitle;
    }

    /**
     * Boxes the primitive field, so this never returns null. The setters unbox, so
     * setAutoPayEnabled(null) and setPaperless(null) throw NullPointerException.
     */
    public Boolean getAutoPayEnabled() {
        return autoPayEnabled;
    }

    public Boolean getPaperless() {
        return paperless;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show here.
     */
    public void setPrograms(List<Profile> list) {
        this.programs = list;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public void setMessages(List<String> list) {
        this.messages = list;
    }

    public void setAccountTitle(String accountTitle) {
        this.accountTitle = accountTitle;
    }

    public void setAutoPayEnabled(Boolean b) {
        this.autoPayEnabled = b;
    }

    public void setPaperless(Boolean b) {
        this.paperless = b;
    }
}
