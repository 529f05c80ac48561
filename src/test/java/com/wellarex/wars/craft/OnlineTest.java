/*
 * Robolectric tests of Online. They cover the room and player counters with their labels in the
 * stored language, and a progress bar that advances in real time until the screen is destroyed.
 * They also check that an ad shows on the second screen tap and then on every fifth. abrir keeps
 * the controller so that cerrar can destroy any screen a test left open.
 */
package com.wellarex.wars.craft;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

    /**
     * Set by abrir and read by cerrar, so every test must call abrir or cerrar fails on null.
     */
    private ActivityController<Online> control;

    private Online abrir(String idioma) {
        if (idioma != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("idioma", Context.MODE_PRIVATE)
                    .edit().putString("idiomaSiglas", idioma).commit();
        }
        control = Robolectric.buildActivity(Online.class).setup();
        return control.get();
    }

    //Parar el cargador de cada prueba
    @After
    public void cerrar() {
        // Skipping a screen that is already destroyed keeps the progress test, which destroys its
        // own, from being destroyed twice.
        if (!control.get().isDestroyed()) {
            control.pause().stop().destroy();
        }
    }

    private static String texto(Online online, int id) {
        return ((TextView) online.findViewById(id)).getText().toString();
    }

    @Test
    public void muestraSalasYJugadoresEnElIdiomaGuardado() {
        Online online = abrir("ru");
        int salas = Integer.parseInt(texto(online, R.id.numero_salas));
        // Any room count from 50 to 1049 is accepted, but players must be exactly four per room,
        // so 300 rooms must show 1200.
        assertTrue(salas >= 50 && salas <= 1049);
        assertEquals(salas * 4, Integer.parseInt(texto(online, R.id.numero_jugadores)));
        int esperando = Integer.parseInt(texto(online, R.id.numero_jugadores_esperando));
        // The waiting count must be 1 or 2, whatever the room count.
        assertTrue(esperando == 1 || esperando == 2);

        assertEquals("Комнаты:", texto(online, R.id.numero_salas_text));
        assertEquals("Игроков онлайн:", texto(online, R.id.numero_jugadores_text));
        assertEquals("Пустые комнаты: 0", texto(online, R.id.numero_salas_vacias_text));
        assertEquals("Игроки в ожидании:", texto(online, R.id.numero_jugadores_esperando_text));
        assertEquals(online.getString(R.string.mensaje_sala_ruso), texto(online, R.id.mensaje_salas));
    }

    @Test
    public void sinIdiomaGuardadoLosTextosSonIngleses() {
        Online online = abrir(null);
        assertEquals("Rooms:", texto(online, R.id.numero_salas_text));
        assertEquals("All rooms are full. Waiting for a free room…", texto(online, R.id.mensaje_salas));
    }

    @Test
    public void laBarraAvanzaHastaQueSeCierraLaPantalla() throws InterruptedException {
        ProgressBar progreso = abrir(null).findViewById(R.id.progreso);
        // The bar advances in real time, so the test sleeps and then idles the main looper to run
        // the updates posted meanwhile.
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        assertTrue(progreso.getProgress() > 0);

        control.pause().stop().destroy();
        // The 400 ms wait lets updates already in flight land before the value is taken as the
        // stopped one.
        Thread.sleep(400);
        shadowOf(getMainLooper()).idle();
        int parada = progreso.getProgress();
        Thread.sleep(600);
        shadowOf(getMainLooper()).idle();
        // An unchanged value after 600 ms more shows that destroying the screen stopped the
        // updates.
        assertEquals(parada, progreso.getProgress());
    }

    @Test
    public void elAnuncioSaleEnLaSegundaPulsacionYDespuesCadaCinco() {
        Online online = abrir(null);
        // The first child of the content frame is the root of Online's layout, which receives the
        // taps.
        View pantalla = ((ViewGroup) online.findViewById(android.R.id.content)).getChildAt(0);
        List<Integer> conAnuncio = new ArrayList<>();
        for (int pulsacion = 1; pulsacion <= 12; pulsacion++) {
            int antes = ShadowLog.getLogsForTag("AdinCube").size();
            pantalla.performClick();
            if (ShadowLog.getLogsForTag("AdinCube").size() > antes) {
                conAnuncio.add(pulsacion);
            }
        }
        // Ads on taps 2, 7 and 12 mean the second tap, then every fifth tap after it.
        assertEquals(Arrays.asList(2, 7, 12), conAnuncio);
    }
}
