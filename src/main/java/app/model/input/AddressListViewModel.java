package app.model.input;

import androidx.annotation.StringRes;
import androidx.databinding.BaseObservable;

/**
 * One section of a validation result list: the list's title, the section's own heading and whether
 * the heading is hidden (then the body shows) and whether the footer is hidden.
 */
public class AddressListViewModel extends BaseObservable {
    @StringRes
    private final int title;
    private final String sectionTitle;
    private final boolean sectionHidden;
    private final Boolean footer;

    public AddressListViewModel(@StringRes int title, String sectionTitle, boolean sectionHidden, Boolean footer) {
        this.title = title;
        this.sectionTitle = sectionTitle;
        this.sectionHidden = sectionHidden;
        this.footer = footer;
    }

    @StringRes
    public int getTitle() {
        return title;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public boolean isSectionHidden() {
        return sectionHidden;
    }

    public Boolean getFooter() {
        return footer;
    }
}
