// Stand-in for the security SDK's location source: the app answers it at each call.
package de;

public interface SafetyLocation {
    double getLat();

    double getLng();

    String getCityCode();
}
