/*
 * A home-screen card that owns a WeatherTipViewModel and passes card events on to it. An urgent
 * card's action sets the tip index, which hides this card, and setExpanded triggers a weather
 * refresh.
 */
package app.weather;

import app.bills.HomeCard;

import api.AccountService;
import api.PaymentApi;
import api.ResourceStrings;
import api.ServiceApi;

public final class WeatherCard extends HomeCard<WeatherTipViewModel> {
    private WeatherTipViewModel viewModel;

    public WeatherCard(ServiceApi sessionStore, AccountService weatherRepository, ResourceStrings resourceProvider, PaymentApi tipService) {
        this.viewModel = new WeatherTipViewModel(sessionStore, weatherRepository, resourceProvider, tipService);
        this.cardType = CardType.Weather;
    }

    @Override
    public void onCardAction(CardType type, int tipIndex) {
        // Only Urgent actions are handled; actions from any other card type are ignored.
        if (type == CardType.Urgent) {
            viewModel.setTipIndex(tipIndex);
        }
    }

    @Override
    public void setExpanded(boolean isExpanded) {
        viewModel.refreshWeather(isExpanded);
    }

    @Override
    public WeatherTipViewModel getViewModel() { return viewModel; }
}
