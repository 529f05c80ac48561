/*
 * Shows an online lobby screen: it fills the room and player counts with random numbers,
 * translates the labels from a saved language code, and keeps a progress bar cycling while banners
 * load. onCreate does all the setup in order: window flags, the layout, two AdMob banners, two
 * AdinCube banners and interstitial setup, the label texts, and then a background thread. That
 * thread and the UI share progresoEstado. The worker steps it, and the main thread reads it
 * through progresoHandler. The control flag, cleared in onDestroy, is what ends the thread. The
 * other lifecycle methods pause and resume the two AdMob views, and pulsar counts taps to decide
 * when to show an interstitial.
 */
package com.wellarex.wars.craft;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.BannerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Full-screen activity whose state lives in fields that onCreate fills and the lifecycle methods
 * and pulsar later use.
 */
public class Online extends Activity {

    /**
     * Kept as fields rather than locals so onPause, onResume and onDestroy can reach both banners
     * after onCreate returns.
     */
    private AdView anuncio, anuncio2; //Para el banner de anuncios
    /**
     * Tap counter used by pulsar; onCreate starts it at 3, so the first interstitial comes sooner
     * than later ones.
     */
    private int contador; //Para mostrar anuncios

    //Cargador de juego
    private ProgressBar progreso;
    /**
     * Shared between the worker thread, which writes it, and the posted UI runnables, which read
     * it; it stays between 0 and 90.
     */
    private int progresoEstado;
    /**
     * Built with no Looper argument while the activity is created on the main thread, so
     * everything posted to it runs on the UI thread where the ProgressBar may be touched.
     */
    private Handler progresoHandler = new Handler();
    /**
     * Loop guard for the worker thread; onCreate sets it true and onDestroy sets it false, and
     * nothing else stops the loop.
     */
    private boolean control;


    /**
     * Order matters here: the no-title feature is requested before any content is set, and every
     * findViewById below depends on setContentView having loaded the online layout first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Maximixar pantalla
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); //Ocultar barra superior

        // Passing FLAG_FULLSCREEN as both value and mask sets only that bit and leaves the other
        // window flags unchanged.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, //ocultar barra de notificaciones
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //Mantener pantalla encendida

        super.onCreate(savedInstanceState); //Metodo oncreate
        setContentView(R.layout.online);

        //Anuncios
        MobileAds.initialize(this, getString(R.string.app));

        // Each AdMob view gets its own request built with no extra options; both are loaded at
        // once instead of waiting for each other.
        anuncio = (AdView) findViewById(R.id.anuncio);

        anuncio2 = (AdView) findViewById(R.id.anuncio2);

        AdRequest adRequest = new AdRequest.Builder().build();

        AdRequest adRequest2 = new AdRequest.Builder()
                .build();

        anuncio.loadAd(adRequest);

        anuncio2.loadAd(adRequest2);

        //AdinCube
        AdinCube.setAppKey("YOUR_ADINCUBE_APP_KEY");

        // The AdinCube banners are held only in locals, so unlike the AdMob views they get no
        // pause, resume or destroy calls here.
        BannerView banner = (BannerView)findViewById(R.id.banner);
        BannerView banner2 = (BannerView)findViewById(R.id.banner2);

        AdinCube.Banner.load(banner);
        AdinCube.Banner.load(banner2);

        // The interstitial is initialised once here so that pulsar can show one later without
        // setting it up again.
        AdinCube.Interstitial.init(this);

        //Idioma
        SharedPreferences idiomaGuardado; //Idioma
        // Reads the same "idioma" preferences that hold the chosen language code under
        // "idiomaSiglas"; when that key is missing the code falls back to "en", which no case
        // below matches.
        idiomaGuardado = getSharedPreferences("idioma", Context.MODE_PRIVATE);
        String idiomaDetectado;

        //hilo
        progresoEstado = 0;
        control = true;

        //Tomar idioma
        idiomaDetectado = idiomaGuardado.getString("idiomaSiglas", "en");

        //Cargador
        contador = 3;
        // The bar starts at whatever the layout gives it; the worker thread drives it from 0
        // afterwards.
        progreso = (ProgressBar) findViewById(R.id.progreso);

        //Iniciar info
        TextView numeroSalasText = (TextView)findViewById(R.id.numero_salas_text);
        TextView numeroSalas = (TextView)findViewById(R.id.numero_salas);

        TextView numeroJugadoresText = (TextView)findViewById(R.id.numero_jugadores_text);
        TextView numeroJugadores = (TextView)findViewById(R.id.numero_jugadores);

        // Only the label for empty rooms is looked up; this code writes no count for it.
        TextView numeroSalasVaciasText = (TextView)findViewById(R.id.numero_salas_vacias_text);

        TextView numeroJugadoresEsperandoText = (TextView)findViewById(R.id.numero_jugadores_esperando_text);
        TextView numeroJugadoresEsperando  = (TextView)findViewById(R.id.numero_jugadores_esperando);

        TextView mensajeSalas  = (TextView)findViewById(R.id.mensaje_salas);

        //Los numeros random
        int numRandomSalas = (int)(Math.random() * 1000) + 50;
        // numRandomSalas falls in 50..1049 because Math.random() * 1000 truncates to 0..999.
        // Players are always exactly four per room, so 300 rooms show 1200 players and the range
        // is 200..4196.
        int numJugadores = numRandomSalas * 4;
        // Math.random() * 2 truncates to 0 or 1, so the waiting-player count shown is only ever 1
        // or 2.
        int numRandomJugEsp = (int) (Math.random() * 2) + 1;

        //Mostrar datos
        numeroSalas.setText(String.valueOf(numRandomSalas));
        numeroJugadores.setText(String.valueOf(numJugadores));
        numeroJugadoresEsperando.setText(String.valueOf(numRandomJugEsp));

        //Cargar idioma
        switch (idiomaDetectado){

            // Every case follows the same pattern: all five labels are switched to the string
            // resources for that language, and break keeps the next language from overwriting
            // them.
            case "es":

                numeroSalasText.setText(R.string.numero_salas_espanol);
                numeroJugadoresText.setText(R.string.numero_jugadores_espanol);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_espanol);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_espanol);
                mensajeSalas.setText(R.string.mensaje_sala_espanol);
                break;

            case "de": //Opciones de alemán


                numeroSalasText.setText(R.string.numero_salas_aleman);
                numeroJugadoresText.setText(R.string.numero_jugadores_aleman);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_aleman);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_aleman);
                mensajeSalas.setText(R.string.mensaje_sala_aleman);

                break;

            case "ru": //Opciones de ruso

                numeroSalasText.setText(R.string.numero_salas_ruso);
                numeroJugadoresText.setText(R.string.numero_jugadores_ruso);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_ruso);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_ruso);
                mensajeSalas.setText(R.string.mensaje_sala_ruso);

                break;
            case "hi": //Opciones de hindu

                numeroSalasText.setText(R.string.numero_salas_hindi);
                numeroJugadoresText.setText(R.string.numero_jugadores_hindi);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_hindi);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_hindi);
                mensajeSalas.setText(R.string.mensaje_sala_hindi);

                break;

            case "pt": //opción portugués

                numeroSalasText.setText(R.string.numero_salas_portugues);
                numeroJugadoresText.setText(R.string.numero_jugadores_portugues);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_portugues);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_portugues);
                mensajeSalas.setText(R.string.mensaje_sala_portugues);

                break;

            case "it": //opción italiana

                numeroSalasText.setText(R.string.numero_salas_italiano);
                numeroJugadoresText.setText(R.string.numero_jugadores_italiano);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_italiano);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_italiano);
                mensajeSalas.setText(R.string.mensaje_sala_italiano);

                break;

            case "fr": //opción francesa

                numeroSalasText.setText(R.string.numero_salas_frances);
                numeroJugadoresText.setText(R.string.numero_jugadores_frances);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_frances);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_frances);
                mensajeSalas.setText(R.string.mensaje_sala_frances);

                break;

            case "ro": //opción rumana

                numeroSalasText.setText(R.string.numero_salas_rumano);
                numeroJugadoresText.setText(R.string.numero_jugadores_rumano);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_rumano);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_rumano);
                mensajeSalas.setText(R.string.mensaje_sala_rumano);

                break;

            case "el": //opción griega

                numeroSalasText.setText(R.string.numero_salas_griego);
                numeroJugadoresText.setText(R.string.numero_jugadores_griego);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_griego);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_griego);
                mensajeSalas.setText(R.string.mensaje_sala_griego);

                break;

            case "uk": //opción ucraniano

                numeroSalasText.setText(R.string.numero_salas_ucraniano);
                numeroJugadoresText.setText(R.string.numero_jugadores_ucraniano);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_ucraniano);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_ucraniano);
                mensajeSalas.setText(R.string.mensaje_sala_ucraniano);

                break;

            case "be": //opción bielorruso

                numeroSalasText.setText(R.string.numero_salas_bielorruso);
                numeroJugadoresText.setText(R.string.numero_jugadores_bielorruso);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_bielorruso);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_bielorruso);
                mensajeSalas.setText(R.string.mensaje_sala_bielorruso);

                break;

            case "pl": //opción polaco

                numeroSalasText.setText(R.string.numero_salas_polaco);
                numeroJugadoresText.setText(R.string.numero_jugadores_polaco);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_polaco);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_polaco);
                mensajeSalas.setText(R.string.mensaje_sala_polaco);

                break;

            case "hu": // opción húngaro

                numeroSalasText.setText(R.string.numero_salas_hungaro);
                numeroJugadoresText.setText(R.string.numero_jugadores_hungaro);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_hungaro);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_hungaro);
                mensajeSalas.setText(R.string.mensaje_sala_hungaro);

                break;

            case "cs": //opción de checo

                numeroSalasText.setText(R.string.numero_salas_checo);
                numeroJugadoresText.setText(R.string.numero_jugadores_checo);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_checo);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_checo);
                mensajeSalas.setText(R.string.mensaje_sala_checo);

                break;

            case "th": //opción tailandes

                numeroSalasText.setText(R.string.numero_salas_tailandes);
                numeroJugadoresText.setText(R.string.numero_jugadores_tailandes);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_tailandes);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_tailandes);
                mensajeSalas.setText(R.string.mensaje_sala_tailandes);

                break;

            case "id": //opción indonesio

                numeroSalasText.setText(R.string.numero_salas_indonesio);
                numeroJugadoresText.setText(R.string.numero_jugadores_indonesio);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_indonesio);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_indonesio);
                mensajeSalas.setText(R.string.mensaje_sala_indonesio);

                break;

            case "ko": //opción coreano

                numeroSalasText.setText(R.string.numero_salas_coreano);
                numeroJugadoresText.setText(R.string.numero_jugadores_coreano);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_coreano);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_coreano);
                mensajeSalas.setText(R.string.mensaje_sala_coreano);

                break;

            case "vi": //opción vietnamita

                numeroSalasText.setText(R.string.numero_salas_vietnamita);
                numeroJugadoresText.setText(R.string.numero_jugadores_vietnamita);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_vietnamita);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_vietnamita);
                mensajeSalas.setText(R.string.mensaje_sala_vietnamita);

                break;

            case "ja": //opción japones

                numeroSalasText.setText(R.string.numero_salas_japones);
                numeroJugadoresText.setText(R.string.numero_jugadores_japones);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_japones);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_japones);
                mensajeSalas.setText(R.string.mensaje_sala_japones);

                break;

            // Any code not listed, including the "en" fallback, leaves all five labels with the
            // text the layout already has.
            default: //opciones resto

                break;

        }

        //Cargar juego **************************************************************************************
        new Thread(new Runnable() {
            // Runs on a plain background thread, so it may only sleep and post; the ProgressBar
            // itself is updated inside the posted runnable.
            @Override
            public void run() {

                // The value is reset at 90, so it never reaches 100 and the first condition stays
                // true; the loop ends only when onDestroy clears control.
                while(progresoEstado<100 && control){//Incrementar progreso

                    progresoEstado++;
                    // At 200 ms per step, one sweep from 1 to 90 takes about 18 seconds. An
                    // interrupt only prints a trace and the loop carries on.
                    try{ Thread.sleep(200);} catch (InterruptedException e){e.printStackTrace();}
                    // The runnable reads progresoEstado when it runs on the UI thread, not when it
                    // is posted, so it shows the latest value the worker has written.
                    progresoHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progreso.setProgress(progresoEstado);
                        }
                    });
                    // Wrapping back to 0 makes the bar restart instead of filling, so the loading
                    // display never completes.
                    if (progresoEstado>=90) progresoEstado = 0; //Reiniciar la barra para que no termine

                }

            }
        }).start();



    }



    /**
     * control is cleared first so the worker leaves its loop at the next check. It may still
     * finish one sleep and post one last update. The ad views are released before super.onDestroy.
     */
    @Override
    public void onDestroy() {

   /* Before destroying an activity, check if the ad views have been
    * instantiated. This avoids a null pointer exception in the case that
    * they were never created.
    */

        control = false;

        // The null checks let teardown run even if onCreate ended before these fields were
        // assigned.
        if (anuncio != null) {
            anuncio.destroy();
        }

        if (anuncio2 != null) {
            anuncio2.destroy();
        }
        super.onDestroy();

    }



    /**
     * Both AdMob views are paused before super.onPause, the reverse of the order used in onResume.
     */
    @Override
    public void onPause() {

   /* Before pausing the app, check to see if the ad views are instantiated.
    * Pause any active threads associated with the AdView.
    */

        if (anuncio != null) {
            anuncio.pause();
        }

        if (anuncio2 != null) {
            anuncio2.pause();
        }

        // Only the AdMob views are paused; the worker thread keeps stepping the bar while the
        // activity is in the background.
        super.onPause();

    }



    /**
     * super.onResume runs before the ad views are resumed, mirroring onPause, where the ads stop
     * before super is called.
     */
    @Override
    public void onResume() {
        super.onResume();

       /* Before resuming the app, check to see if the ad views are instantiated.
        * Resume any paused threads associated with the AdView.
        */

        if (anuncio != null) {
            anuncio.resume();
        }

        //Segundo anuncio

        if (anuncio2 != null) {
            anuncio2.resume();
        }
    }

    /**
     * Takes a View only to match the click-handler signature; the view passed in is not used.
     */
    public void pulsar(View vista){

        // Counting from its start of 3, taps go 4, then 5, so the second tap shows an
        // interstitial. After the reset to 0, every fifth tap shows one.
        contador++;
        // Exact equality works because the counter is reset at 5 and only ever grows by one, so it
        // can never skip past 5.
        if (contador==5){
            AdinCube.Interstitial.show(this);
            contador = 0;
        }
    }


}
