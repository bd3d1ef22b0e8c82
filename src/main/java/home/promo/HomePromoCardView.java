/*
 * Wraps a HomePromoCard as a template home card, refreshing it on each setExpanded call and
 * returning it as the view model.
 */
package home.promo;

import app.bills.HomeCard;

public final class HomePromoCardView extends HomeCard {
    private HomePromoCard card;

    public HomePromoCardView() {
        card = new HomePromoCard();
        this.cardType = CardType.Template;
    }

    @Override
    public void setExpanded(boolean expanded) {
        card.refresh(expanded);
    }

    @Override
    public HomePromoCard getViewModel() {
        return card;
    }
}
