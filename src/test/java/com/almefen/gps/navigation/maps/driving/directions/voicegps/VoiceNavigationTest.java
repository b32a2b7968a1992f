/*
 * Robolectric tests of voice search. The mic button must start the speech recognizer, and a
 * recognised phrase must carry through VoiceLocation into a Google Maps navigation intent. The
 * search button must fall back to a web page when no Maps app can take its intent. Mic presses are
 * checked both with no ad and with an interstitial that fails to show.
 */
package com.almefen.gps.navigation.maps.driving.directions.voicegps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.speech.RecognizerIntent;

import com.almefen.gps.navigation.maps.driving.directions.FailingInterstitial;
import com.almefen.gps.navigation.maps.driving.directions.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VoiceNavigationTest {

    /**
     * With no ad shadow in place, each of two presses must start the recognizer for a result, with
     * request code 1.
     */
    @Test
    public void everyVoiceSearchStartsTheRecognizerWhenNoAdIsLoaded() {
        VoiceActivity activity = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        for (int press = 1; press <= 2; press++) {
            activity.findViewById(R.id.micBtn).performClick();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.getAction());
            assertEquals(1, started.requestCode);
        }
    }

    /**
     * The ads package is instrumented so FailingInterstitial replaces ad loading, and both presses
     * must still reach the recognizer.
     */
    @Test
    @Config(shadows = FailingInterstitial.class, instrumentedPackages = "com.google.android.gms.ads")
    public void anAdThatFailsToShowStillStartsTheRecognizer() {
        VoiceActivity activity = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        for (int press = 1; press <= 2; press++) {
            activity.findViewById(R.id.micBtn).performClick();
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
                    shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        }
    }

    @Test
    public void recognisedPlaceOpensVoiceLocationWhoseButtonStartsNavigation() {
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        voice.findViewById(R.id.micBtn).performClick();
        // The request intent is kept because receiveResult matches the result to it.
        Intent request = shadowOf(voice).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Collections.singletonList("Central Station")));
        // RESULT_OK with one recognised phrase makes VoiceActivity start the next screen.
        shadowOf(voice).receiveResult(request, Activity.RESULT_OK, result);

        Intent opened = shadowOf(voice).getNextStartedActivity();
        // VoiceLocation is built from the intent VoiceActivity started, which carries the phrase
        // into its destination field.
        VoiceLocation location = Robolectric.buildActivity(VoiceLocation.class, opened).setup().get();
        assertEquals("Central Station", location.binding.destinationInput.getText().toString());

        location.findViewById(R.id.startNavigation).performClick();
        Intent navigation = shadowOf(location).getNextStartedActivity();
        // The phrase is percent-encoded into a google.navigation URI aimed at the Maps package.
        assertEquals(Uri.parse("google.navigation:q=Central%20Station"), navigation.getData());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
    }

    @Test
    public void searchWithoutTheMapsAppOpensTheWebPage() {
        // A browser is registered as a resolver for the web URI, and checkActivities(true) makes
        // starting an intent that nothing resolves throw, so the search must choose the web page.
        Uri web = Uri.parse("https://www.google.com/maps/place/");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        VoiceActivity activity = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        activity.findViewById(R.id.searchBtn).performClick();
        // The started intent's data must be exactly the place URL, with nothing appended.
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }
}
