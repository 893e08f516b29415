/*
 * Checks that isUserLogged needs both the logged-in flag and a stored login response. The flag
 * alone reads false, and both together read true. Clearing the flag reads false again even though
 * the response is kept. clearAll runs first, so values left by other code in the same process
 * cannot change the outcome.
 */
package com.fenmefen.dcaa.data.local;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDataManagerTest {

    @Test
    public void loggedInNeedsTheFlagAndAStoredLoginResponse() {
        AppDataManager data = AppDataManager.getInstance(RuntimeEnvironment.getApplication());
        data.clearAll();
        data.setUserLoggedIn(true);
        assertFalse(data.isUserLogged());
        data.setUserLoginResponse("{\"user\":{\"userID\":1}}");
        assertTrue(data.isUserLogged());
        data.setUserLoggedIn(false);
        assertFalse(data.isUserLogged());
    }
}
