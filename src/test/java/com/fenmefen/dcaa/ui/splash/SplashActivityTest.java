/*
 * Robolectric test that a push token arriving while signed in is held locally as not yet sent, and
 * that the next app start sends it to the server and goes straight to the head's home screen.
 */
package com.fenmefen.dcaa.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.data.fcm.DcaaFirebaseMessagingService;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.server.Store;
import com.fenmefen.dcaa.ui.head.HeadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void aSignedInUserGoesStraightHomeAfterSendingThePendingPushToken() {
        assertTrue(Screens.signIn("head@dcaa.example", "Passw0rd!") instanceof HeadActivity);
        AppDataManager data = AppDataManager.getInstance(RuntimeEnvironment.getApplication());
        Robolectric.buildService(DcaaFirebaseMessagingService.class).create().get().onNewToken("push-head");
        // The token is stored but not yet uploaded, so the updated flag stays false.
        assertFalse(data.isFCMUpdated());

        assertTrue(Screens.start() instanceof HeadActivity);
        // User 2's stored device token proves the start sent the pending token.
        assertEquals("push-head", Store.str(TestDcaaApplication.server.store.find("users", "userID", 2), "deviceFCMToken"));
        assertTrue(data.isFCMUpdated());
    }
}
