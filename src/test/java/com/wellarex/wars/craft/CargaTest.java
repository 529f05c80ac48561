/*
 * Robolectric tests of Carga's timed hand-off. One advances the main looper in virtual time to
 * check that Online starts at 2000 ms and not at 1900 ms. The other destroys Carga early and
 * checks that nothing starts.
 */
package com.wellarex.wars.craft;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CargaTest {

    @Test
    public void abreOnlineTrasLaPausaYNoAntes() {
        Carga carga = Robolectric.buildActivity(Carga.class).setup().get();
        // 1900 ms of virtual time leaves the 2000 ms post still pending, so no activity has been
        // started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(carga).getNextStartedActivity());

        // Another 100 ms reaches exactly 2000 ms, which runs the posted Runnable that starts
        // Online and calls finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Online.class.getName(), shadowOf(carga).getNextStartedActivity().getComponent().getClassName());
        assertTrue(carga.isFinishing());
    }

    @Test
    public void salirDuranteLaCargaNoAbreOnline() {
        ActivityController<Carga> control = Robolectric.buildActivity(Carga.class).setup();
        // Destroying runs onDestroy, which clears the queued start before the looper is moved past
        // the 2000 ms mark.
        control.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(control.get()).getNextStartedActivity());
    }
}
