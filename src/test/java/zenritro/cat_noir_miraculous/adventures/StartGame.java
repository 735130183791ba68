package zenritro.cat_noir_miraculous.adventures;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Starts the game in Robolectric as a device would, lets 3 s of game time pass and prints the
// game's log; not one of the tests: mvn -q test -Dtest=StartGame
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        // Sends every log line to standard output, so the run prints the game's log.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(GameActivity.class).setup();
        // Three seconds passes the two-second splash, so the menu's log shows too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
