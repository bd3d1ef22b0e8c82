/*
 * Holds the state a home card's view binds to: the shared Settings, the card event listener that
 * HomeCard forwards here, a title and a dismissed flag.
 */
package app.bills;

import accountpicker.BaseViewModel;

import app.model.Settings;

public abstract class HomeCardViewModel extends BaseViewModel {

  private Settings cardData;
  private HomeCard.CardListener listener;

  private String title;
  private boolean dismissed;

  public void setListener(HomeCard.CardListener listener) {
    this.listener = listener;
  }

  public String getTitle() {
    return title;
  }

  public HomeCard.CardListener getListener() {
    return listener;
  }

  public Settings getCardData() {
    // Never returns null: when no data was set it hands back a new empty Settings on each call, so
    // changes made to that object are not kept.
    return cardData == null ? new Settings() : cardData;
  }

  public boolean getDismissed() {
    return dismissed;
  }

  public void setDismissed(boolean dismissed) {
    this.dismissed = dismissed;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setSubtitle(String subtitle) {}

  public void setCardData(Settings data) {
    this.cardData = data;
  }
}
