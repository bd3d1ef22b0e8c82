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
    private final boolean commercial;
    private final int iconRes;

    public ImageTextItem(String title, String subtitle, boolean selectable, boolean selected) {
        this(title, subtitle, selectable, selected, false, 0);
    }

    /**
     * commercial picks the leading icon's description (commercial or residential), iconRes the
     * leading icon (e.g. Account2.getIconResource()).
     */
    public ImageTextItem(String title, String subtitle, boolean selectable, boolean selected, boolean commercial, int iconRes) {
        this.title = title;
        this.subtitle = subtitle;
        this.selectable = selectable;
        this.selected = selected;
        this.commercial = commercial;
        this.iconRes = iconRes;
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

    public boolean isCommercial() {
        return commercial;
    }

    public int getIconRes() {
        return iconRes;
    }

    /** The row is read out as its title and subtitle. */
    public String getContentDescription() {
        return subtitle == null || subtitle.isEmpty() ? title : title + ", " + subtitle;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }
}
