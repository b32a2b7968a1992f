/*
 * Hosts the home screen that launches the app's features and gates most of them on both the GPS
 * and network location providers being enabled, otherwise asking Play services to turn location
 * on. Launches go through navigateWithAd or navigateEveryOther. Both store the target in
 * nextActivity, then either show a loaded interstitial, whose dismissal callback starts that
 * target, or start it directly. The premium flag from PurchasePreferences decides whether banner,
 * interstitial and native ads load. Buying goes from BillingClient to BillingConnectionListener to
 * SkuDetailsListener, and success returns through purchasesListener, which sets the flag and
 * refreshes the views. onCreate also starts an in-app update check, and onResume resumes a stalled
 * immediate update using the manager created there.
 */
package com.almefen.gps.navigation.maps.driving.directions.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.almefen.gps.navigation.maps.driving.directions.R;
import com.almefen.gps.navigation.maps.driving.directions.binding.AlertDialogBinding;
import com.almefen.gps.navigation.maps.driving.directions.binding.MainBinding;
import com.almefen.gps.navigation.maps.driving.directions.digitalcompass.DigitalCompass;
import com.almefen.gps.navigation.maps.driving.directions.routedirection.RouteFinder;
import com.almefen.gps.navigation.maps.driving.directions.speedometer.Speedometer;
import com.almefen.gps.navigation.maps.driving.directions.util.AdUnitIds;
import com.almefen.gps.navigation.maps.driving.directions.util.LocationTracker;
import com.almefen.gps.navigation.maps.driving.directions.util.NativeAdHelper;
import com.almefen.gps.navigation.maps.driving.directions.util.PurchasePreferences;
import com.almefen.gps.navigation.maps.driving.directions.voicegps.VoiceActivity;
import com.almefen.gps.navigation.maps.driving.directions.weather.WeatherActivity;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class MainActivity extends AppCompatActivity {
    /**
     * Target chosen by the last navigate call; only its class is used, to build the Intent. It
     * must be set before an ad is shown because the ad-dismissal callback reads it.
     */
    Activity nextActivity;
    LocationManager locationManager;
    MainBinding binding;
    LocationTracker locationTracker;
    PurchasePreferences premiumStatus;
    Animation shakeAnimation;
    // banner ads
    AdView bannerAd;
    // to activate location api services.
    GoogleApiClient googleApiClient;
    boolean locationEnabled = true;
    private AppUpdateManager appUpdateManager;
    /**
     * Flags from the last isLocationEnabled check; as fields they keep their previous values if
     * reading the providers throws.
     */
    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    /**
     * Tap counter for navigateEveryOther, shared by the compass and speedometer buttons. An odd
     * value lets the tap straight through and increments; an even value takes the ad path and
     * resets to 1, so every second tap can show an ad.
     */
    private int adCounter = 1;
    int permissionRequestCode = 1;
    /**
     * All four must already be granted for hasPermissions to let onCreate skip the permission
     * request.
     */
    String[] requiredPermissions = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE};
    String logTag = "***MainAct";
    // interstitial ad
    InterstitialAd interstitialAd;

    /**
     * Receives the result of every purchase flow started by startPurchaseFlow. Only an OK code
     * with a non-null list marks premium and hides the ads via updatePremiumViews; any other code,
     * cancellation included, leaves the state unchanged.
     */
    private PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                premiumStatus.setPurchased(true);
                updatePremiumViews();
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                // purchase cancelled by the user; nothing to do
            }
        }
    };

    /**
     * Compass and speedometer share adCounter, so taps on either count toward the every-second-tap
     * ad. With location off, the tap only starts the settings check and does not open the screen.
     */
    public void digitalCompass(View view) {
        if (isLocationEnabled()) {
            navigateEveryOther(new DigitalCompass());
        } else {
            startLocationUpdates();
        }
    }

    public void liveSatelliteView(View view) {
        if (isLocationEnabled()) {
            navigateWithAd(new LiveSatelliteView());
        } else {
            startLocationUpdates();
        }
    }

    /**
     * Unlike the other feature buttons, this one opens without checking the location providers and
     * always takes the ad path.
     */
    public void nearby_places(View view) {
        navigateWithAd(new Nearby_Places());
    }


    /**
     * The location-settings dialog (request code 1) and the update flow (request code 999) report
     * here, but this override only passes them to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * Replaces the default back behaviour with a rate-or-exit dialog, building a new dialog and
     * binding on each press. Back itself never finishes the activity; only the dialog's cancel
     * button does.
     */
    @Override
    public void onBackPressed() {
        Dialog alertDialog = new Dialog(this, R.style.AppTheme_Dialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(true);
        AlertDialogBinding binding = AlertDialogBinding.inflate(getLayoutInflater());
        alertDialog.setContentView(binding.getRoot());

        binding.okButton.setOnClickListener(view -> onRateChosen(alertDialog, view));
        binding.cancelButton.setOnClickListener(view -> exitApp(view));

        // The dialog's native ad is loaded only for non-premium users.
        if (!premiumStatus.isPurchased()) {
            NativeAdHelper.loadNativeAd(this, binding.alertNativeAdView);
        }

        alertDialog.show();
    }

    private void onRateChosen(Dialog alertDialog, View view) {
        openPlayStore();
        alertDialog.dismiss();
    }

    private void exitApp(View view) {
        // The task is moved to the back before finishing, so this button backgrounds the whole
        // task.
        moveTaskToBack(true);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // asked for permission.
        super.onCreate(savedInstanceState);
        // The permission request is asynchronous, so the layout, tracker and ad state below are
        // set up at once, whether or not the user has answered yet.
        if (!hasPermissions(this, requiredPermissions)) {
            ActivityCompat.requestPermissions(this, requiredPermissions, permissionRequestCode);

        }

        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        locationTracker = new LocationTracker(this);
        premiumStatus = new PurchasePreferences(this);

        if (!premiumStatus.isPurchased()) {
            // The animation is loaded only in this branch; updatePremiumViews starts it only in
            // the same non-premium branch.
            shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
            binding.noAdsButton.startAnimation(shakeAnimation);
        } else {
            binding.noAdsButton.setVisibility(View.GONE);
        }

        updatePremiumViews();
        // Creates appUpdateManager, which onResume dereferences; this relies on onCreate always
        // running before onResume.
        checkForAppUpdate();

        binding.noAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPurchaseFlow();
            }
        });
    }

    /**
     * Called on each resume. If an immediate update this app started is still in progress, the
     * immediate flow is started again with request code 999.
     */
    private void resumeStalledUpdate(AppUpdateInfo updateInfo) {
        if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, 999);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a fresh AdView on each call and clears the container first, so repeated calls leave a
     * single banner. The size comes from NativeAdHelper.getAdSize and is set before loadAd.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(AdUnitIds.getBannerAdUnitId());
        binding.adViewContainer.removeAllViews();
        binding.adViewContainer.addView(bannerAd);
        AdSize adSize = NativeAdHelper.getAdSize(this);
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Does nothing for premium users. A loaded ad is single-use: it is stored in interstitialAd
     * and cleared once shown or if showing fails. Dismissal starts nextActivity and requests the
     * next ad.
     */
    private void loadInterstitialAd() {
        if (!premiumStatus.isPurchased()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, AdUnitIds.getInterstitialAdUnitId(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                            Log.i(logTag, loadAdError.getMessage());
                            // A null field makes both navigate methods open the target directly
                            // and request a new ad.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            MainActivity.this.interstitialAd = interstitialAd;
                            Log.e(logTag, "onAdLoaded");

                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.e(logTag, "The ad failed to show.");
                                    MainActivity.this.interstitialAd = null;
                                    // Falling through to the dismissal handler means a failed show
                                    // still opens nextActivity and retries loading.
                                    onAdDismissedFullScreenContent();
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    startActivity(new Intent(MainActivity.this, nextActivity.getClass()));
                                    loadInterstitialAd();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Cleared as soon as the ad is shown, so the next navigate
                                    // call cannot show the same ad again.
                                    MainActivity.this.interstitialAd = null;
                                    Log.e(logTag, "The ad was shown.");
                                }
                            });
                        }
                    });
        }
    }


    /**
     * Needs binding and premiumStatus to exist. For non-premium users it shows the button and
     * banner area, posts loadBannerAd to run later on the main thread instead of inline, and
     * preloads an interstitial. For premium users it removes the banner view and hides both.
     */
    private void updatePremiumViews() {
        if (!premiumStatus.isPurchased()) {
            binding.noAdsButton.startAnimation(shakeAnimation);
            binding.noAdsButton.setVisibility(View.VISIBLE);
            binding.adViewContainer.setVisibility(View.VISIBLE);
            binding.adViewContainer.post(this::loadBannerAd);
            loadInterstitialAd();
        } else {
            binding.adViewContainer.removeView(bannerAd);
            binding.adViewContainer.setVisibility(View.GONE);
            binding.noAdsButton.clearAnimation();
            binding.noAdsButton.setVisibility(View.GONE);
        }
    }

    private void checkForAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The info arrives asynchronously; startUpdateFlow runs only on success, and a failed
        // request is ignored.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::startUpdateFlow);
    }

    /**
     * Trace starting from adCounter 1: the first tap sees 1, increments to 2 and starts the
     * target. The second tap sees 2 and either shows the loaded ad, with the target opening on
     * dismissal, or with no ad requests one and opens the target directly; either way it resets to
     * 1.
     */
    private void navigateEveryOther(Activity startActivity) {
        nextActivity = startActivity;

        if ((adCounter % 2) == 0) {
            try {
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                } else {
                    loadInterstitialAd();
                    startActivity(new Intent(MainActivity.this, nextActivity.getClass()));
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            adCounter = 1;
        } else {
            adCounter++;

            startActivity(new Intent(MainActivity.this, nextActivity.getClass()));
        }
    }

    /**
     * Reverse-geocodes a single result and joins a maps query link whose q parameter is
     * latitude,longitude (for example 12.5 and 3.25 give q=12.5,3.25) with localized City, State,
     * Country and Address labels, each followed by its value. Any failure is caught and yields an
     * empty string, including an empty result list making get(0) throw.
     */
    private String buildLocationMessage(double latitude, double longitude) {
        String message = "";

        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null) {
                String addressLine;
                String cityName = addresses.get(0).getLocality();
                String province = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                Address location = addresses.get(0);
                StringBuilder sb = new StringBuilder();
                // getMaxAddressLineIndex is inclusive, hence the <=; a value of -1 appends
                // nothing, and each appended line ends with a newline.
                for (int i = 0; i <= location.getMaxAddressLineIndex(); i++) {
                    sb.append(location.getAddressLine(i)).append("\n");
                }
                addressLine = sb.toString();
                String coordinates = "https://maps.google.com/?q=" + latitude + "," + longitude;

                message = coordinates
                        + getString(R.string.City) + cityName
                        + getString(R.string.State) + province
                        + getString(R.string.Country) + country
                        + getString(R.string.Address) + addressLine;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    @Override
    public void onDestroy() {
        // Releases the banner and disconnects the location client before super; either may be null
        // if no banner was built or location settings were never checked.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }

        super.onPause();
    }


    @Override
    protected void onResume() {
        // Calls super first, then resumes the banner paused in onPause and checks for a stalled
        // update each time the screen returns.
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
        // Checks that the update is not stalled during 'onResume()'.
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(updateInfo -> resumeStalledUpdate(updateInfo));
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    private void startUpdateFlow(AppUpdateInfo updateInfo) {
        // Starts an update only when one is available and the immediate type is allowed; the
        // flexible type is never requested.
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, 999);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Shows a loaded interstitial on every call, with the target started from the dismissal
     * callback. With no ad ready, it requests one and opens the target at once, so a tap never
     * waits for loading.
     */
    public void navigateWithAd(final Activity startActivity) {
        nextActivity = startActivity;
        try {
            if (interstitialAd != null) {
                interstitialAd.show(MainActivity.this);
            } else {
                loadInterstitialAd();
                startActivity(new Intent(MainActivity.this, startActivity.getClass()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public void openPlayStore() {
        // Opens this package's store listing through a view intent; rateus builds the same intent
        // for a button click.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }

    public void rateus(View view) {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(rateIntent);
    }

    /**
     * Like the weather, voice, traffic and satellite buttons, this takes the every-tap ad path
     * once location is on.
     */
    public void routeFinder(View view) {
        if (isLocationEnabled()) {
            navigateWithAd(new RouteFinder());
        } else {
            startLocationUpdates();
        }
    }

    /**
     * Requires both the GPS and network providers to be enabled. For example, GPS on with network
     * off returns false, and the callers then start the settings check instead of opening the
     * screen. The LocationManager is fetched once and cached.
     */
    public boolean isLocationEnabled() {
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        }
        // getting GPS status
        try {
            if (locationManager != null) {

                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                // getting network status
                networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (gpsEnabled && networkEnabled) {
            locationEnabled = true;
        } else {
            locationEnabled = false;
        }
        return locationEnabled;
    }

    /**
     * Builds "Check it out. " plus the app name, a newline, a space and the store link, and passes
     * it with the app name to NativeAdHelper.shareText.
     */
    public void shareApp(View view) {
        String applicationName = getString(R.string.app_name);
        String playStoreLink = "https://play.google.com/store/apps/details?id=" + getPackageName();

        String message = "Check it out. " + applicationName + "\n" + " " + playStoreLink;
        NativeAdHelper.shareText(this, applicationName, message);

    }

    public void shareLocation(View view) {
        // Uses whatever coordinates LocationTracker currently holds; if geocoding fails, an empty
        // message is shared.
        double latitude = locationTracker.getLatitude();
        double longitude = locationTracker.getLongitude();
        String message = buildLocationMessage(latitude, longitude);
        NativeAdHelper.shareText(this, getString(R.string.my_current_location), message);


    }


    public void speedometer(View view) {
        if (isLocationEnabled()) {
            navigateEveryOther(new Speedometer());
        } else {
            startLocationUpdates();
        }
    }

    public void startLocationUpdates() {

        // The client is created and connected once, then reused. A suspended connection
        // reconnects, and a failed one is only logged.
        if (googleApiClient == null) {
            GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(MainActivity.this);
            apiClientBuilder.addApi(LocationServices.API);
            apiClientBuilder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle bundle) {
                }
                @Override
                public void onConnectionSuspended(int cause) {
                    googleApiClient.connect();
                }
            });
            apiClientBuilder.addOnConnectionFailedListener(connectionResult -> Timber.e("Location error %s", connectionResult.getErrorMessage()));
            googleApiClient = apiClientBuilder.build();
            googleApiClient.connect();
        }
        // The settings are checked on every call, so a declined dialog is offered again.
        LocationRequest locationRequest = LocationRequest.create();
        // High accuracy, with a 30000 ms interval and a 5000 ms fastest interval; the settings API
        // checks whether a request like this can be met.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        // The answer arrives asynchronously in resolveLocationSettings.
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(this::resolveLocationSettings);
    }

    /**
     * Only RESOLUTION_REQUIRED is handled, by showing the system dialog with request code 1.
     * Success and unresolvable codes do nothing, so the user taps the feature again after enabling
     * location.
     */
    private void resolveLocationSettings(LocationSettingsResult result) {
        final Status status = result.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied.
                // But could be fixed by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult().
                    status.startResolutionForResult(MainActivity.this, 1);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                break;
        }


    }

    public void trafficRoutes(View view) {
        if (isLocationEnabled()) {
            navigateWithAd(new TrafficRoutes());
        } else {
            startLocationUpdates();
        }
    }

    /**
     * Each tap builds a new BillingClient with purchasesListener attached and pending purchases
     * enabled. Once it connects, BillingConnectionListener queries the product, SkuDetailsListener
     * launches the flow on this activity, and the outcome comes back through purchasesListener.
     */
    public void startPurchaseFlow() {
        BillingClient.Builder billingPurchaseBuilder = BillingClient.newBuilder(this);
        billingPurchaseBuilder.setListener(purchasesListener);
        billingPurchaseBuilder.enablePendingPurchases();
        final BillingClient billingClient = billingPurchaseBuilder.build();
        billingClient.startConnection(new BillingConnectionListener(this, billingClient));
    }


    public void voice_navigation(View view) {

        if (isLocationEnabled()) {
            navigateWithAd(new VoiceActivity());
        } else {
            startLocationUpdates();
        }
    }

    /**
     * Returns false at the first permission not granted. A null context or array, or an empty
     * array, returns true, which makes onCreate skip the request.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public void weather(View view) {
        if (isLocationEnabled()) {
            navigateWithAd(new WeatherActivity());
        } else {
            startLocationUpdates();
        }
    }
}
