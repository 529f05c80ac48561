/*
 * Robolectric tests of Menu. Button texts and the Info dialog follow the stored idiomaSiglas and
 * fall back to English when none is stored. Each button starts its expected screen, and the
 * looping background music is released on destroy. abrir writes the language before building Menu
 * so that creation reads it, and every test first registers media info for the player.
 */
package com.wellarex.wars.craft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void medios() {
        // Duration 1000 ms and zero preparation delay, so the shadow player prepares at once for
        // whatever source Menu loads.
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private Menu abrir(String idioma) {
        // With null nothing is written, which relies on Robolectric giving each test a fresh
        // application with empty preferences.
        if (idioma != null) {
            // commit writes synchronously, so the value is in place before Menu's onCreate reads
            // it.
            RuntimeEnvironment.getApplication().getSharedPreferences("idioma", Context.MODE_PRIVATE)
                    .edit().putString("idiomaSiglas", idioma).commit();
        }
        return Robolectric.buildActivity(Menu.class).setup().get();
    }

    private static String texto(Menu menu, int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    /** Pulsa Info y devuelve el diálogo mostrado. */
    private static AlertDialog pulsarInfo(Menu menu) {
        // The click on boton3_text shows an AlertDialog, which ShadowAlertDialog records as the
        // latest one.
        menu.findViewById(R.id.boton3_text).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void enEspanolLosBotonesYElMensajeSonEspanoles() {
        Menu menu = abrir("es");
        assertEquals("Jugar en línea", texto(menu, R.id.boton1_text));
        assertEquals("Más juegos", texto(menu, R.id.boton2_text));
        // Compares against the string resource rather than a literal, so the check follows edits
        // to boton3_espanol.
        assertEquals(menu.getString(R.string.boton3_espanol), texto(menu, R.id.boton3_text));

        AlertDialog dialogo = pulsarInfo(menu);
        assertEquals(menu.getString(R.string.mensaje_text_espanol), shadowOf(dialogo).getMessage().toString());
        assertEquals("Aceptar", dialogo.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Exactly one AdinCube log line means one interstitial show happened across creating Menu
        // and pressing Info.
        assertEquals(1, ShadowLog.getLogsForTag("AdinCube").size());
    }

    @Test
    public void sinIdiomaGuardadoElMensajeEsIngles() {
        Menu menu = abrir(null);
        assertEquals("Play online", texto(menu, R.id.boton1_text));
        AlertDialog dialogo = pulsarInfo(menu);
        assertEquals("Info", shadowOf(dialogo).getTitle().toString());
        assertEquals(menu.getString(R.string.mensaje_text_ingles), shadowOf(dialogo).getMessage().toString());
        assertEquals("OK", dialogo.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void cadaBotonAbreSuPantalla() {
        Menu menu = abrir(null);
        menu.findViewById(R.id.boton1_text).performClick();
        // Each getNextStartedActivity call consumes one recorded Intent, so the later checks see
        // only the Intents started by the later clicks.
        assertEquals(Carga.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(R.id.boton2_text).performClick();
        Intent tienda = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.racing.war.tuning", tienda.getDataString());
        // Menu keeps running after opening the store page but finishes when it opens the language
        // picker.
        assertFalse(menu.isFinishing());

        menu.findViewById(R.id.boton_idioma).performClick();
        assertEquals(Idioma.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void laMusicaSuenaEnBucleHastaQueSeDestruyeElMenu() throws Exception {
        ActivityController<Menu> control = Robolectric.buildActivity(Menu.class).setup();
        // player is private, so reflection reads it; renaming the field breaks this test.
        Field campo = Menu.class.getDeclaredField("player");
        campo.setAccessible(true);
        MediaPlayer player = (MediaPlayer) campo.get(control.get());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        control.destroy();
        // END is the shadow state after release, so destroying Menu must release the player, not
        // only stop it.
        assertEquals(ShadowMediaPlayer.State.END, ((ShadowMediaPlayer) Shadow.extract(player)).getState());
    }
}
