package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location client, acting as the phone's GPS device: startLocation hands on
 * the newest last-known fix of the platform's GPS or network provider as an AMapLocation (error
 * code 0), or, when there is none, an AMapLocation with error code 1 and no coordinates. Without
 * setOnceLocation(true) it then keeps listening to both providers at the option's interval and
 * hands on each new fix. Every answer arrives on the main looper.
 */
public class AMapLocationClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable firstFix = new Runnable() {
        @Override
        public void run() {
            Location last = lastKnownFix();
            deliver(last != null ? new AMapLocation(last) : new AMapLocation(1, "no location fix available"));
        }
    };

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        locationManager = (LocationManager) (app != null ? app : context).getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        handler.post(firstFix);
        if (!option.isOnceLocation() && locationManager != null) {
            for (String provider : PROVIDERS) {
                try {
                    locationManager.requestLocationUpdates(provider, option.getInterval(), 0, updates, Looper.getMainLooper());
                } catch (RuntimeException e) {
                    // no such provider or no location permission: that provider stays silent
                }
            }
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(firstFix);
        if (locationManager != null) {
            try {
                locationManager.removeUpdates(updates);
            } catch (RuntimeException e) {
                // nothing was registered
            }
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private Location lastKnownFix() {
        Location newest = null;
        if (locationManager == null) {
            return null;
        }
        for (String provider : PROVIDERS) {
            try {
                Location fix = locationManager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            } catch (RuntimeException e) {
                // no such provider or no location permission
            }
        }
        return newest;
    }

    private void deliver(AMapLocation location) {
        if (started && listener != null) {
            if (option.isOnceLocation()) {
                started = false;
            }
            listener.onLocationChanged(location);
        }
    }
}
