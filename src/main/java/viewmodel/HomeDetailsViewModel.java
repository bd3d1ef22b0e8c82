package viewmodel;

import android.view.View;

import com.draratix.mobile.DraratixMobileApplication;

import accountpicker.BaseViewModel;

import api.PaymentApi;
import api.ResponseCallback;
import api.ServiceApi;

import app.model.Account2;
import app.model.Premises;

/**
 * Home profile of the current account: loadHomeDetails reads it, the setters change it, and
 * saveHomeDetails stores it. Saving is possible once the profile is loaded and every field is
 * set (property 318). Property 494 is loading.
 */
public class HomeDetailsViewModel extends BaseViewModel {

    private final ServiceApi accounts = DraratixMobileApplication.serviceFactory.getAuthenticator();
    private final PaymentApi homeProfiles = DraratixMobileApplication.serviceFactory.getDeviceInfo();
    private Premises details;
    private boolean loading;
    private String squareFeetText;
    private String squareFeetError;

    public void loadHomeDetails() {
        Account2 account = accounts.getCurrentAccount();
        setLoading(true);
        homeProfiles.getTaxStatement(account.getNumber(), account.getSelectedName(), result -> {
            details = result.getValue();
            setLoading(false);
            changed();
        });
    }

    public void saveHomeDetails(ResponseCallback<Boolean> callback) {
        Account2 account = accounts.getCurrentAccount();
        homeProfiles.submitTaxStatement(account.getNumber(), account.getSelectedName(), details, callback);
    }

    public boolean isLoading() {
        return loading;
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(494);
        notifyPropertyChanged(318);
    }

    private void changed() {
        notifyChange();
        notifyPropertyChanged(318);
    }

    public boolean isSaveEnabled() {
        return !loading && details != null && details.getHomeType() != null && details.getFuelType() != null
                && details.getOccupants() != null && details.getBathrooms() != null
                && details.getBedrooms() != null && squareFeetError == null;
    }

    /** The form shows once the profile has loaded. */
    public int getContentVisibility() {
        return !loading && details != null ? View.VISIBLE : View.GONE;
    }

    /** The error text shows when loading ended without a profile. */
    public int getErrorVisibility() {
        return !loading && details == null ? View.VISIBLE : View.GONE;
    }

    /** A chosen value is drawn in the strong colour, an empty one in the placeholder colour. */
    public boolean isHomeTypeHighlighted() {
        return getHomeType() != null;
    }

    public boolean isHeatTypeHighlighted() {
        return getHeatType() != null;
    }

    public boolean isNumAdultsHighlighted() {
        return getNumAdults() != null;
    }

    public boolean isNumChildrenHighlighted() {
        return getNumChildren() != null;
    }

    public String getHomeTypeText() {
        return getHomeType() == null ? null : DraratixMobileApplication.instance.getResources()
                .getStringArray(com.ifactorconsulting.acelectric.R.array.dwelling_type_selection_items)[getHomeType().getValue()];
    }

    /**
     * The square footage as typed, or the loaded one before any typing. Premises keeps it in its
     * bedrooms field (see MibeTecRepository).
     */
    public String getSquareFeetText() {
        if (squareFeetText == null && details != null && details.getBedrooms() != null) {
            return String.valueOf(details.getBedrooms());
        }
        return squareFeetText;
    }

    /** Text that is not a whole number sets the error and leaves the stored value as it was. */
    public void setSquareFeetText(String text) {
        squareFeetText = text;
        try {
            Integer squareFeet = text == null || text.isEmpty() ? null : Integer.valueOf(text);
            squareFeetError = null;
            if (details != null) {
                details.setBedrooms(squareFeet);
            }
        } catch (NumberFormatException e) {
            squareFeetError = DraratixMobileApplication.instance.getResources()
                    .getString(com.ifactorconsulting.acelectric.R.string.home_profile_square_feet_error);
        }
        changed();
    }

    public String getSquareFeetError() {
        return squareFeetError;
    }

    public Premises.FuelType getHeatType() {
        return details == null ? null : details.getFuelType();
    }

    public String getHeatTypeText() {
        return getHeatType() == null ? null : DraratixMobileApplication.instance.getResources()
                .getStringArray(com.ifactorconsulting.acelectric.R.array.heat_type_selection_items)[getHeatType().getValue()];
    }

    public String getNumAdultsText() {
        return getNumAdults() == null ? null : String.valueOf(getNumAdults());
    }

    public String getNumChildrenText() {
        return getNumChildren() == null ? null : String.valueOf(getNumChildren());
    }

    public void setHeatType(Premises.FuelType heatType) {
        details.setFuelType(heatType);
        changed();
    }

    public Premises.HomeType getHomeType() {
        return details == null ? null : details.getHomeType();
    }

    public void setHomeType(Premises.HomeType homeType) {
        details.setHomeType(homeType);
        changed();
    }

    public Integer getNumAdults() {
        return details == null ? null : details.getOccupants();
    }

    public void setNumAdults(int numAdults) {
        details.setOccupants(numAdults);
        changed();
    }

    public Integer getNumChildren() {
        return details == null ? null : details.getBathrooms();
    }

    public void setNumChildren(int numChildren) {
        details.setBathrooms(numChildren);
        changed();
    }
}
