// Stand-in for com.google.android.gms.maps.model.LatLng of play-services-maps (not served):
// the immutable (latitude, longitude) pair in degrees that app/speedtest/ServerListParser builds
// to measure the distance to a server. Called members only.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // As the library does: latitude clamped to [-90, 90], longitude wrapped into [-180, 180).
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        if (-180.0 <= longitude && longitude < 180.0) {
            this.longitude = longitude;
        } else {
            this.longitude = ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        }
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
