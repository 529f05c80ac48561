/*
 * Runs the game's main menu as a full-screen activity that keeps the display awake. onCreate loads
 * two Google Mobile Ads banners and two AdinCube banners, prepares an AdinCube interstitial, reads
 * a saved language code to localize three button labels and an info dialog, and starts looping
 * background music. The dialog builder and the three intents are built once in onCreate and reused
 * by the public click handlers, so those handlers rely on onCreate having run first. The lifecycle
 * overrides forward pause, resume and destroy to the two AdView banners and release the music
 * player.
 */
package com.wellarex.wars.craft;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.BannerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Activity whose fields are all filled in onCreate and then read by the click handlers and
 * lifecycle callbacks.
 */
public class Menu extends Activity {
    /**
     * Builder set up in the language switch; each tap on the info handler shows a dialog from it,
     * so its title, message and button stay fixed for the activity's lifetime.
     */
    AlertDialog.Builder mensajeBoton;
    /**
     * ventana opens Carga, ventana2 opens Idioma, and url opens a store listing through whatever
     * app handles an ACTION_VIEW web link.
     */
    private Intent ventana, ventana2, url;
    /**
     * Kept as fields, not locals, so onPause, onResume and onDestroy can reach the same two banner
     * views.
     */
    private AdView anuncio, anuncio2;
    /**
     * Created and started at the end of onCreate, and released only in onDestroy.
     */
    private MediaPlayer player;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws, so the no-title request comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        // Initializes the Mobile Ads SDK with the app id from a string resource before either
        // AdView requests an ad.
        MobileAds.initialize(this, getString(R.string.app));
        anuncio = (AdView)findViewById(R.id.anuncio);
        anuncio2 = (AdView)findViewById(R.id.anuncio2);
        // Each AdView gets its own request object built the same way.
        AdRequest solicitud = new AdRequest.Builder().build();
        AdRequest solicitud2 = new AdRequest.Builder().build();
        anuncio.loadAd(solicitud);
        anuncio2.loadAd(solicitud2);

        // The app key is set before any AdinCube banner load or interstitial init below.
        AdinCube.setAppKey("YOUR_ADINCUBE_APP_KEY");
        BannerView bv = (BannerView)findViewById(R.id.banner);
        BannerView bv2 = (BannerView)findViewById(R.id.banner2);
        AdinCube.Banner.load(bv);
        AdinCube.Banner.load(bv2);

        // The interstitial is initialized here so that mensaje() can show it later without further
        // setup.
        AdinCube.Interstitial.init(this);

        //dectectando el idioma
        String idiomaSeleccionado;
        // Private preference file "idioma"; when nothing is stored under "idiomaSiglas", for
        // example on first launch, the code falls back to "en".
        SharedPreferences preferencias = getSharedPreferences("idioma", Context.MODE_PRIVATE);
        idiomaSeleccionado = preferencias.getString("idiomaSiglas", "en");

        mensajeBoton = new AlertDialog.Builder(this);
        ventana = new Intent(this, Carga.class);
        ventana2 = new Intent(this, Idioma.class);
        // ACTION_VIEW with an https URI lets the system choose a browser or store app to display
        // the listing.
        url = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.racing.war.tuning"));

        //cambiando el idioma con un switch
        final TextView textoBoton1 = (TextView)findViewById(R.id.boton1_text);
        final TextView textoBoton2 = (TextView)findViewById(R.id.boton2_text);
        final TextView textoBoton3 = (TextView)findViewById(R.id.boton3_text);
        // Each listed code selects a matching family of string resources, so "es" sets both labels
        // and dialog from the *_espanol entries. "en" and any unlisted code reach default, which
        // localizes only the dialog in English and leaves the three button labels with the
        // layout's own text.
        switch(idiomaSeleccionado){
            // Although default is written first, Java takes it only when no case label matches.
            default:
                mensajeBoton.setTitle(R.string.boton3_ingles);
                mensajeBoton.setMessage(R.string.mensaje_text_ingles);
                // A null listener makes the positive button just dismiss the dialog with no
                // further action.
                mensajeBoton.setPositiveButton(R.string.ok_boton_ingles, null);
                break;
            case "es":
                textoBoton1.setText(R.string.boton1_espanol);
                textoBoton2.setText(R.string.boton2_espanol);
                textoBoton3.setText(R.string.boton3_espanol);
                // The dialog title reuses the same resource as the third button's label in every
                // language case.
                mensajeBoton.setTitle(R.string.boton3_espanol);
                mensajeBoton.setMessage(R.string.mensaje_text_espanol);
                mensajeBoton.setPositiveButton(R.string.ok_boton_espanol, null);
                break;
            case "uk":
                textoBoton1.setText(R.string.boton1_ucraniano);
                textoBoton2.setText(R.string.boton2_ucraniano);
                textoBoton3.setText(R.string.boton3_ucraniano);
                mensajeBoton.setTitle(R.string.boton3_ucraniano);
                mensajeBoton.setMessage(R.string.mensaje_text_ucraniano);
                mensajeBoton.setPositiveButton(R.string.ok_boton_ucraniano, null);
                break;
            case "ja":
                textoBoton1.setText(R.string.boton1_japones);
                textoBoton2.setText(R.string.boton2_japones);
                textoBoton3.setText(R.string.boton3_japones);
                mensajeBoton.setTitle(R.string.boton3_japones);
                mensajeBoton.setMessage(R.string.mensaje_text_japones);
                mensajeBoton.setPositiveButton(R.string.ok_boton_japones, null);
                break;
            case "fr":
                textoBoton1.setText(R.string.boton1_frances);
                textoBoton2.setText(R.string.boton2_frances);
                textoBoton3.setText(R.string.boton3_frances);
                mensajeBoton.setTitle(R.string.boton3_frances);
                mensajeBoton.setMessage(R.string.mensaje_text_frances);
                mensajeBoton.setPositiveButton(R.string.ok_boton_frances, null);
                break;
            case "cs":
                textoBoton1.setText(R.string.boton1_checo);
                textoBoton2.setText(R.string.boton2_checo);
                textoBoton3.setText(R.string.boton3_checo);
                mensajeBoton.setTitle(R.string.boton3_checo);
                mensajeBoton.setMessage(R.string.mensaje_text_checo);
                mensajeBoton.setPositiveButton(R.string.ok_boton_checo, null);
                break;
            case "be":
                textoBoton1.setText(R.string.boton1_bielorruso);
                textoBoton2.setText(R.string.boton2_bielorruso);
                textoBoton3.setText(R.string.boton3_bielorruso);
                mensajeBoton.setTitle(R.string.boton3_bielorruso);
                mensajeBoton.setMessage(R.string.mensaje_text_bielorruso);
                mensajeBoton.setPositiveButton(R.string.ok_boton_bielorruso, null);
                break;
            case "vi":
                textoBoton1.setText(R.string.boton1_vietnamita);
                textoBoton2.setText(R.string.boton2_vietnamita);
                textoBoton3.setText(R.string.boton3_vietnamita);
                mensajeBoton.setTitle(R.string.boton3_vietnamita);
                mensajeBoton.setMessage(R.string.mensaje_text_vietnamita);
                mensajeBoton.setPositiveButton(R.string.ok_boton_vietnamita, null);
                break;
            case "it":
                textoBoton1.setText(R.string.boton1_italiano);
                textoBoton2.setText(R.string.boton2_italiano);
                textoBoton3.setText(R.string.boton3_italiano);
                mensajeBoton.setTitle(R.string.boton3_italiano);
                mensajeBoton.setMessage(R.string.mensaje_text_italiano);
                mensajeBoton.setPositiveButton(R.string.ok_boton_italiano, null);
                break;
            case "pl":
                textoBoton1.setText(R.string.boton1_polaco);
                textoBoton2.setText(R.string.boton2_polaco);
                textoBoton3.setText(R.string.boton3_polaco);
                mensajeBoton.setTitle(R.string.boton3_polaco);
                mensajeBoton.setMessage(R.string.mensaje_text_polaco);
                mensajeBoton.setPositiveButton(R.string.ok_boton_polaco, null);
                break;
            case "hi":
                textoBoton1.setText(R.string.boton1_hindi);
                textoBoton2.setText(R.string.boton2_hindi);
                textoBoton3.setText(R.string.boton3_hindi);
                mensajeBoton.setTitle(R.string.boton3_hindi);
                mensajeBoton.setMessage(R.string.mensaje_text_hindi);
                mensajeBoton.setPositiveButton(R.string.ok_boton_hindi, null);
                break;
            case "de":
                textoBoton1.setText(R.string.boton1_aleman);
                textoBoton2.setText(R.string.boton2_aleman);
                textoBoton3.setText(R.string.boton3_aleman);
                mensajeBoton.setTitle(R.string.boton3_aleman);
                mensajeBoton.setMessage(R.string.mensaje_text_aleman);
                mensajeBoton.setPositiveButton(R.string.ok_boton_aleman, null);
                break;
            case "id":
                textoBoton1.setText(R.string.boton1_indonesio);
                textoBoton2.setText(R.string.boton2_indonesio);
                textoBoton3.setText(R.string.boton3_indonesio);
                mensajeBoton.setTitle(R.string.boton3_indonesio);
                mensajeBoton.setMessage(R.string.mensaje_text_indonesio);
                mensajeBoton.setPositiveButton(R.string.ok_boton_indonesio, null);
                break;
            case "ko":
                textoBoton1.setText(R.string.boton1_coreano);
                textoBoton2.setText(R.string.boton2_coreano);
                textoBoton3.setText(R.string.boton3_coreano);
                mensajeBoton.setTitle(R.string.boton3_coreano);
                mensajeBoton.setMessage(R.string.mensaje_text_coreano);
                mensajeBoton.setPositiveButton(R.string.ok_boton_coreano, null);
                break;
            case "hu":
                textoBoton1.setText(R.string.boton1_hungaro);
                textoBoton2.setText(R.string.boton2_hungaro);
                textoBoton3.setText(R.string.boton3_hungaro);
                mensajeBoton.setTitle(R.string.boton3_hungaro);
                mensajeBoton.setMessage(R.string.mensaje_text_hungaro);
                mensajeBoton.setPositiveButton(R.string.ok_boton_hungaro, null);
                break;
            case "pt":
                textoBoton1.setText(R.string.boton1_portugues);
                textoBoton2.setText(R.string.boton2_portugues);
                textoBoton3.setText(R.string.boton3_portugues);
                mensajeBoton.setTitle(R.string.boton3_portugues);
                mensajeBoton.setMessage(R.string.mensaje_text_portugues);
                mensajeBoton.setPositiveButton(R.string.ok_boton_portugues, null);
                break;
            case "ro":
                textoBoton1.setText(R.string.boton1_rumano);
                textoBoton2.setText(R.string.boton2_rumano);
                textoBoton3.setText(R.string.boton3_rumano);
                mensajeBoton.setTitle(R.string.boton3_rumano);
                mensajeBoton.setMessage(R.string.mensaje_text_rumano);
                mensajeBoton.setPositiveButton(R.string.ok_boton_rumano, null);
                break;
            case "th":
                textoBoton1.setText(R.string.boton1_tailandes);
                textoBoton2.setText(R.string.boton2_tailandes);
                textoBoton3.setText(R.string.boton3_tailandes);
                mensajeBoton.setTitle(R.string.boton3_tailandes);
                mensajeBoton.setMessage(R.string.mensaje_text_tailandes);
                mensajeBoton.setPositiveButton(R.string.ok_boton_tailandes, null);
                break;
            case "el":
                textoBoton1.setText(R.string.boton1_griego);
                textoBoton2.setText(R.string.boton2_griego);
                textoBoton3.setText(R.string.boton3_griego);
                mensajeBoton.setTitle(R.string.boton3_griego);
                mensajeBoton.setMessage(R.string.mensaje_text_griego);
                mensajeBoton.setPositiveButton(R.string.ok_boton_griego, null);
                break;
            case "ru":
                textoBoton1.setText(R.string.boton1_ruso);
                textoBoton2.setText(R.string.boton2_ruso);
                textoBoton3.setText(R.string.boton3_ruso);
                mensajeBoton.setTitle(R.string.boton3_ruso);
                mensajeBoton.setMessage(R.string.mensaje_text_ruso);
                mensajeBoton.setPositiveButton(R.string.ok_boton_ruso, null);
                break;
        }

        // MediaPlayer.create returns an already prepared player, so start can follow directly;
        // once looping is set, the track repeats until the player is released.
        player = MediaPlayer.create(this, R.raw.bso);
        player.start();
        player.setLooping(true);
    }

    //funciones del ciclo de vida
    @Override
    public void onDestroy(){
        // Releasing frees the player's native resources; the null check covers a destroy with no
        // player assigned.
        if(player != null){
            player.release();
        }
        // The ad views are destroyed before super.onDestroy so they stop loading while the
        // activity is torn down.
        if(anuncio != null){
            anuncio.destroy();
        }
        if(anuncio2 != null){
            anuncio2.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause(){
        // Only the two AdView banners are paused here; the AdinCube banners and the music are not
        // touched.
        if(anuncio != null){
            anuncio.pause();
        }
        if(anuncio2 != null){
            anuncio2.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs first and the banners resume after it, which reverses the order used
        // in onPause.
        super.onResume();
        if(anuncio != null){
            anuncio.resume();
        }
        if(anuncio2 != null){
            anuncio2.resume();
        }
    }

    //funcion de lanzar online
    public void online(View view){
        // Public and taking a View, which is the signature a layout android:onClick attribute
        // needs. It opens Carga without finishing the menu, so the menu stays on the back stack.
        startActivity(ventana);
    }

    //funcion de promocion
    public void promocion(View view){
        // Reuses the prebuilt ACTION_VIEW intent, so every tap opens the same listing.
        startActivity(url);
    }

    //funcion de mensaje de boton
    public void mensaje(View view){
        // create() builds a dialog that is not kept; show() then builds and displays its own
        // dialog from the same builder.
        mensajeBoton.create();
        mensajeBoton.show();
        // The interstitial is requested right after the dialog is shown, each time this handler
        // runs.
        AdinCube.Interstitial.show(this);
    }

    //funcion de idioma
    public void idioma(View view){
        // The menu reads the language only in onCreate, so it finishes here; when it is opened
        // again it is rebuilt and picks up a newly chosen code. Finishing also triggers onDestroy,
        // which releases the music and the banners.
        startActivity(ventana2);
        finish();
    }
}
