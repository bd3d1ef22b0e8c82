/*
 * Creates its own MibeTecViewModel from the three services passed to the constructor and marks
 * itself as a usage card. Expanding or collapsing the card is passed straight to that view model's
 * refresh. getViewModel returns the same instance every time.
 */
package app.viewmodel;

import api.PaymentApi;
import api.ResourceStrings;
import api.ServiceApi;

import app.bills.HomeCard;

/**
 * Home card whose state lives in a MibeTecViewModel, typed as a usage card.
 */
public final class SessionBackedLookup extends HomeCard {
    private MibeTecViewModel viewModel;


    public SessionBackedLookup(PaymentApi paymentApi, ServiceApi serviceApi, ResourceStrings resourceStrings) {
        viewModel = new MibeTecViewModel(paymentApi, serviceApi, resourceStrings);
        // cardType is inherited from HomeCard.
        cardType = CardType.Usage;
    }


    @Override
    public void setExpanded(boolean expanded) {
        // The flag is not kept on the card; it only goes to refresh.
        viewModel.refresh(expanded);
    }

    @Override
    public MibeTecViewModel getViewModel() {
        return viewModel;
    }
}
