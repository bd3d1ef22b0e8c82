package app.billcard;

import app.bills.HomeCard;

/**
 * Home card wrapper owning one bill card view model. Expanding or collapsing the card refreshes
 * the bill.
 */
public class BillCard extends HomeCard<com.draratix.mobile.ui.home.card_billing.BillCard> {
    private final com.draratix.mobile.ui.home.card_billing.BillCard viewModel;

    public BillCard() {
        this(false);
    }

    public BillCard(boolean storm) {
        this.viewModel = new com.draratix.mobile.ui.home.card_billing.BillCard(storm);
        this.cardType = CardType.Bill;
    }

    @Override
    public void setExpanded(boolean expanded) {
        viewModel.refresh(expanded);
    }

    @Override
    public com.draratix.mobile.ui.home.card_billing.BillCard getViewModel() {
        return viewModel;
    }
}
