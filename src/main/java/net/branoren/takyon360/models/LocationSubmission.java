/*
 * Carries a user id with a latitude and longitude, turned into JSON by toString through Gson.
 * Coordinates that were never set are sent as 0.0 rather than left out.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class LocationSubmission {
    private String UserId;
    private double Latitude;
    private double Longitude;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
