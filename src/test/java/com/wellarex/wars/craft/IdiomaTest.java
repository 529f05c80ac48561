/*
 * Tests Idioma end to end. The helper taps the view tagged with the given code, checks that the
 * code was saved and that a Menu Intent was started, then builds that Menu from the same Intent so
 * its button text can be read in the chosen language.
 */
package com.wellarex.wars.craft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class IdiomaTest {

    /** Pulsa el idioma de siglas dadas y abre el menú que Idioma inicia. */
    private static Menu elegir(String siglas) {
        Idioma idioma = Robolectric.buildActivity(Idioma.class).setup().get();
        // findViewWithTag compares tags with equals, so the layout must contain a view whose tag
        // is exactly this code.
        idioma.getWindow().getDecorView().findViewWithTag(siglas).performClick();
        // apply has already updated the in-memory preferences, so this read sees the value without
        // waiting for the disk write.
        assertEquals(siglas, RuntimeEnvironment.getApplication()
                .getSharedPreferences("idioma", Context.MODE_PRIVATE).getString("idiomaSiglas", null));
        assertTrue(idioma.isFinishing());
        Intent siguiente = shadowOf(idioma).getNextStartedActivity();
        assertEquals(Menu.class.getName(), siguiente.getComponent().getClassName());
        return Robolectric.buildActivity(Menu.class, siguiente).setup().get();
    }

    @Test
    public void elIdiomaElegidoSeGuardaYElMenuLoMuestra() {
        // Menu creates a media player; giving every source a 1000 ms duration and no preparation
        // delay lets the shadow player accept it.
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Menu menu = elegir("ru");
        assertEquals("Играть онлайн", ((TextView) menu.findViewById(R.id.boton1_text)).getText().toString());

        // A second choice overwrites the first, which checks that the stored code is replaced
        // rather than kept.
        menu = elegir("en");
        assertEquals("Play online", ((TextView) menu.findViewById(R.id.boton1_text)).getText().toString());
    }
}
