package home;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only stand-in for the device's geocoding service, which Robolectric lacks for place names (its
 * Geocoder waits for an answer that never comes): every name resolves to one point near the seeded
 * addresses, and the API stand-in answers any point with its seeded forecast grid.
 */
@Implements(Geocoder.class)
public class GeocoderStandIn {
    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, locationName);
        address.setLatitude(39.28);
        address.setLongitude(-74.56);
        return List.of(address);
    }
}
