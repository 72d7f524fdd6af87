/*
 * Replaces the platform Geocoder in tests that name it as a shadow. It reports a geocoder as
 * present and answers any reverse lookup with one address in Pune, whose locality is the static
 * field's value.
 */
package in.norvodor.trafficsahayakapp.ui.videorecording;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The device's geocoder in these tests: any position is in the locality the test sets. */
@Implements(Geocoder.class)
public class DevicePlace {
    /**
     * Static and package-visible, so tests in this package can change the reported locality.
     */
    static String locality = "Shivajinagar";

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.US);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAddressLine(0, locality + ", Pune");
        address.setSubLocality(locality);
        address.setLocality("Pune");
        address.setAdminArea("Maharashtra");
        return Collections.singletonList(address);
    }
}
