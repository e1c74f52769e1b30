// Stand-in for Baidu Location SDK (not served here): one location fix with its address.
package com.baidu.location;

import android.location.Address;
import android.location.Location;

public class BDLocation {

    /** Fix from the device's location (Baidu's GPS result code). */
    private static final int TypeGpsLocation = 61;
    /** No fix could be had (Baidu's failure code). */
    private static final int TypeCriteriaException = 62;

    private int locType = TypeCriteriaException;
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private Address address;

    BDLocation(Location fix, Address address) {
        if (fix != null) {
            locType = TypeGpsLocation;
            latitude = fix.getLatitude();
            longitude = fix.getLongitude();
            radius = fix.getAccuracy();
            direction = fix.getBearing();
        }
        this.address = address;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public String getAddrStr() {
        return address == null ? null : address.getAddressLine(0);
    }

    public String getCountry() {
        return address == null ? null : address.getCountryName();
    }

    public String getProvince() {
        return address == null ? null : address.getAdminArea();
    }

    public String getCity() {
        return address == null ? null : address.getLocality();
    }

    /** Baidu's own city number; the platform geocoder has none. */
    public String getCityCode() {
        return null;
    }

    public String getDistrict() {
        return address == null ? null : address.getSubLocality();
    }

    public String getStreet() {
        return address == null ? null : address.getThoroughfare();
    }
}
