/*
 * Drives KillSwitch and NetworkKotlin against a local server on port 8765. System properties steer
 * the server's answers; each test sets them and the @After method clears them. The await and get
 * helpers come from NetworkTest and run the main looper until an Rx chain ends. The profile test's
 * steps build on each other: sign in, read, update, fetch and reset, in that order.
 */
package arla.activities.se.arla.android.network;

import static arla.activities.se.arla.android.network.NetworkTest.await;
import static arla.activities.se.arla.android.network.NetworkTest.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import arla.activities.se.arla.android.app.App;
import arla.activities.se.arla.android.models.sup.SUPProfileResponse;
import arla.activities.se.arla.android.realm.DB;
import arla.activities.se.arla.android.util.kill_switch.KillSwitch;
import arla.activities.se.arla.android.util.sup.SUP;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

// NetworkKotlin's jobs against the stand-in server, on the services App.initNetwork sets up: the kill switch and the signed-in user's SUP profile.
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NetworkKotlinTest {
    /**
     * NetworkKotlin is a Kotlin object, and INSTANCE is its one shared instance, so state can
     * carry over between tests.
     */
    private final NetworkKotlin network = NetworkKotlin.INSTANCE;

    @Before
    public void serverOnTheAppsPort() {
        // Stopping first means start is never called on a server that is already running on the
        // port.
        StandInServer.INSTANCE.stop();
        StandInServer.INSTANCE.start(8765);
    }

    /**
     * Both properties are cleared after every test so one test's server settings cannot reach the
     * next.
     */
    @After
    public void clearSettings() {
        System.clearProperty("standin.killswitch.minimumVersion");
        System.clearProperty("standin.user");
    }

    @Test
    public void killSwitchAsksForAnUpdateOnlyBelowTheMinimumVersion() throws Exception {
        // These two thresholds bracket the app's own version: with a minimum of 8.11 an update is
        // required, and with 8.10.4 it is not.
        System.setProperty("standin.killswitch.minimumVersion", "8.11");
        assertTrue(get(KillSwitch.INSTANCE.fetchKillSwitch()).isUpdateRequired());
        System.setProperty("standin.killswitch.minimumVersion", "8.10.4");
        assertFalse(get(KillSwitch.INSTANCE.fetchKillSwitch()).isUpdateRequired());
    }

    @Test
    public void signedInUsersProfileIsReadUpdatedAndDeleted() throws Exception {
        // Shutdown comes first because Realm.deleteRealm refuses to delete a Realm that still has
        // open instances; deleting the SUP Realm removes any stored profile.
        App.getAppInstance().shutdown();
        Realm.deleteRealm(DB.getInstance().supConfig);
        // The server signs in as this user id, which the profile read further down expects to see.
        System.setProperty("standin.user", "b2c-network-test");
        // Collects the outcome of whichever login callback fires: "success", the error type's
        // name, or "cancel".
        List<String> outcome = new ArrayList<>();
        // A FragmentActivity built and taken through setup by Robolectric hosts the login flow.
        SUP.INSTANCE.login(Robolectric.buildActivity(FragmentActivity.class).setup().get(), null, new SUP.LoginCallback() {
            public void onSuccess() { outcome.add("success"); }
            public void onError(SUP.LoginErrorType type) { outcome.add(type.name()); }
            public void onCancel() { outcome.add("cancel"); }
        });
        // Runs the main looper every 10 ms until a callback fires, giving up after 3000 rounds,
        // that is about 30 seconds plus idling time.
        for (int i = 0; outcome.isEmpty() && i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If the loop gave up, outcome is still empty and this fails showing an empty list.
        assertEquals(List.of("success"), outcome);

        SUPProfileResponse profile = get(network.getUserProfile());
        assertEquals("b2c-network-test", profile.getUserId());
        // Before the update the profile has no first name, so the later values can only come from
        // the update.
        assertNull(profile.getFirstName());

        await(network.updateProfile("Eva", "Holm", null, null).test()).assertComplete();
        profile = get(network.getUserProfile());
        // The display name read back is the first and last name joined with a space.
        assertEquals(List.of("Eva", "Holm", "Eva Holm"), List.of(profile.getFirstName(), profile.getLastName(), profile.getDisplayName()));
        // The updated display name must also be stored in the local DB, not only on the server.
        assertEquals("Eva Holm", DB.getInstance().getSupProfile().getDisplayName());

        await(network.fetchSupData().test()).assertComplete();
        // After fetchSupData and reset, reading the profile again must give a null first name.
        network.reset();
        assertNull(get(network.getUserProfile()).getFirstName());
    }
}
