/*
 * Defines the base for home-screen cards, each paired with a view model and a CardType whose
 * position in the enum doubles as the RecyclerView view type. CardType carries per-type flags for
 * dismissing, editing, reordering and expanding. Static helpers pick the default card set and a
 * schema string by build flavor, and turn stored names back into types. The listener and card data
 * are not held by the card itself but forwarded to its view model.
 */
package app.bills;

import app.di.BuildSettings;
import app.model.Bindable;
import app.model.Settings;

public abstract class HomeCard<VM extends HomeCardViewModel> implements Bindable<VM> {

  /**
   * A card that never assigns a type reports None, which the adapter has no layout for.
   */
  protected CardType cardType = CardType.None;

  public enum CardType {
    None,
    Weather,
    Urgent,
    Appointment,
    TeachEdit,
    Prepaid,
    Bill(true, true, false, true),
    Usage(true, true, true, false),
    MelleRex,
    Template(true, true, false, true),
    Outage(true),
    ProjectedBill(true, true, true, false),
    PeakRewards,
    NewBusiness;

    private boolean dismissible, editable, expandable, reorderable;
    CardType() {
      this(false, false, false, false);
    }
    CardType(boolean value) {
      this(value, value, value, value);
    }
    /**
     * Parameters come in the order dismissible, editable, reorderable, expandable, which differs
     * from the getter order. For example, Usage(true, true, true, false) is reorderable but not
     * expandable, and the one-argument form gives Outage all four flags.
     */
    CardType(boolean dismissible, boolean editable, boolean reorderable, boolean expandable) {
      this.dismissible = dismissible;
      this.editable = editable;
      this.reorderable = reorderable;
      this.expandable = expandable;
    }
    public boolean getExpandable() {
      return expandable;
    }

    public boolean getDismissible() {
      return dismissible;
    }

    public boolean getEditable() {
      return editable;
    }

    public boolean getReorderable() {
      return reorderable;
    }
  }

  /**
   * Every flavor branch currently returns Bill, Usage and Template, as a fresh array on each call.
   */
  public static CardType[] defaultCardTypes() {
    switch (BuildSettings.flavor) {
      case COMED:
        return new CardType[]{ CardType.Bill, CardType.Usage, CardType.Template };
      case PECO:
        return new CardType[]{ CardType.Bill, CardType.Usage, CardType.Template };
      default:
        return new CardType[] {CardType.Bill, CardType.Usage, CardType.Template};
    }
  }

  /**
   * An unknown name or null maps to None instead of throwing.
   */
  public static CardType parseCardType(String name) {
    try {
      return CardType.valueOf(name);
    }
    catch (IllegalArgumentException | NullPointerException e) {
      return CardType.None;
    }
  }

  public static String getSchemaVersion() {
    switch (BuildSettings.flavor) {
      case COMED:
        return "9.0.0";
      default:
        return "1.2.4";
    }
  }

  @Override
  public int getViewType() {
    // The ordinal follows declaration order, so adding or moving constants renumbers view types;
    // the adapter decodes them with CardType.values().
    return cardType.ordinal();
  }

  /**
   * Returns this so calls can be chained.
   */
  public HomeCard setCardListener(CardListener listener) {
    getViewModel().setListener(listener);
    return this;
  }

  public void onCardAction(CardType type, int action) {

  }

  public abstract void setExpanded(boolean expanded);

  public void setCardData(Settings data) {
    getViewModel().setCardData(data);
  }

  @FunctionalInterface
  public interface CardListener {
    void onCardEvent(CardType type, Object data);
  }

}
