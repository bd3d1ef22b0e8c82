package viewmodel;

import androidx.databinding.BaseObservable;

/**
 * One selectable row with a title and a subtitle, e.g. an account in the paperless billing list.
 */
public class ImageTextItem extends BaseObservable {
    private final String title;
    private final String subtitle;
    private final boolean selectable;
    private boolean selected;

    public ImageTextItem(String title, String subtitle, boolean selectable, boolean selected) {
        this.title = title;
        this.subtitle = subtitle;
        this.selectable = selectable;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }
}
