// Stand-in for the device's place lookup (android.location.Geocoder), which Robolectric lacks: test code, not the app's.
package home;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only stand-in for the device's geocoding service, which Robolectric lacks for place names (its
 * Geocoder waits for an answer that never comes): a name resolves by the zip code it holds to that
 * zip's point (the seed's service areas); a name with no known zip finds nothing.
 */
@Implements(Geocoder.class)
public class GeocoderStandIn {
    private static final Map<String, double[]> ZIPS = Map.of("08201", new double[] {39.42, -74.50}, "08053", new double[] {39.89, -74.92},
        "08360", new double[] {39.49, -75.03}, "08401", new double[] {39.36, -74.43});

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        Matcher zip = Pattern.compile("\\b(\\d{5})\\b").matcher(locationName);
        double[] point = zip.find() ? ZIPS.get(zip.group(1)) : null;
        if (point == null) return List.of();
        Address address = new Address(Locale.US);
        address.setAddressLine(0, locationName);
        address.setLatitude(point[0]);
        address.setLongitude(point[1]);
        return List.of(address);
    }
}
