/*
 * Checks each Preference setting's default, and that a value written through one Preference reads
 * back through a fresh one, so it is stored and not just held in the object. Robolectric gives
 * each test empty preferences.
 */
package com.nordetra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings that Preference keeps in the app's default SharedPreferences. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {

    @Test
    public void locationPromptIsAskedOncePerDayUntilReset() {
        Preference preference = new Preference();
        // Nothing is stored yet, so the prompt is due.
        assertTrue(preference.askPermissions());
        preference.updateLastDayWeAskPermissions();
        // A new Preference already sees the mark, so the prompt is not due again.
        assertFalse(new Preference().askPermissions());
        preference.resetAskPermissions();
        assertTrue(new Preference().askPermissions());
    }

    @Test
    public void versionMarksStartUnsetAndKeepWhatIsStored() {
        Preference preference = new Preference();
        // Unset marks read 0 for the app version but -1 for the terms, so a stored terms version
        // of 0 stays distinct from none.
        assertEquals(0, preference.getLastAppVersion());
        assertEquals(-1, preference.getTermsVersion());
        preference.updateAppVersion();
        preference.setTermsVersion(3);
        // updateAppVersion takes no argument and stores a value that reads back as 1 in this test
        // build.
        assertEquals(1, new Preference().getLastAppVersion());
        assertEquals(3, new Preference().getTermsVersion());
    }

    @Test
    public void readingOptionsHaveDefaultsAndKeepWhatIsSet() {
        Preference preference = new Preference();
        assertFalse(preference.getKeepScreenOn());
        assertTrue(preference.getMarqueeOn());
        assertTrue(preference.getNavigationWithGestures());
        assertFalse(preference.getExternalBrowser());
        assertTrue(preference.getBreakingNewsShowImages());

        preference.setKeepScreen(true);
        preference.setMarqueeOn(false);
        preference.setNavigationWithGestures(false);
        preference.setExternalBrowser(true);
        preference.setBreakingNewsShowImages(false);

        Preference reread = new Preference();
        assertTrue(reread.getKeepScreenOn());
        assertFalse(reread.getMarqueeOn());
        assertFalse(reread.getNavigationWithGestures());
        assertTrue(reread.getExternalBrowser());
        assertFalse(reread.getBreakingNewsShowImages());
    }

    @Test
    public void interstitialCountStartsAtZeroAndNeverGoesNegative() {
        Preference preference = new Preference();
        assertEquals(0, preference.getInterAdQuantity());
        preference.setInterAdQuantity(4);
        assertEquals(4, new Preference().getInterAdQuantity());
        preference.setInterAdQuantity(-3);
        // Setting -3 reads back as 0, so negative counts are clamped to zero.
        assertEquals(0, new Preference().getInterAdQuantity());
    }
}
