package com.wellarex.wars.craft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.BannerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

//Clase Opening: muestra el video de introducción cuando se inicia el programa

public class Opening extends Activity {

    /**
     * Always targets Menu. It is used both when the video ends and when the skip handler runs.
     */
    private Intent ventana;
    private AdView anuncio, anuncio2; //Para el banner de anuncios
    private SharedPreferences openingVisto;
    private TextView omitir;
    /**
     * Read once in onCreate. It is true only if an earlier run let the video reach its end.
     */
    private boolean openingEstado;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Maximixar pantalla
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); //Ocultar barra superior

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, //ocultar barra de notificaciones
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //Mantener pantalla encendida

        super.onCreate(savedInstanceState); //Metodo oncreate
        setContentView(R.layout.opening);

        //Anuncios
        MobileAds.initialize(this, getString(R.string.app));

        // R.layout.opening must contain both ad views, because loadAd is called on them without a
        // null check.
        anuncio = (AdView) findViewById(R.id.anuncio);

        anuncio2 = (AdView) findViewById(R.id.anuncio2);

        AdRequest adRequest = new AdRequest.Builder().build();

        AdRequest adRequest2 = new AdRequest.Builder()
                .build();

        anuncio.loadAd(adRequest);

        anuncio2.loadAd(adRequest2);

        //AdinCube
        AdinCube.setAppKey("YOUR_ADINCUBE_APP_KEY");

        BannerView banner = (BannerView)findViewById(R.id.banner);

        AdinCube.Banner.load(banner);

        //Configurción del video

        VideoView video = (VideoView) findViewById(R.id.videoOpening);

        ventana = new Intent(this, Menu.class);

        omitir = (TextView)findViewById(R.id.opening_text); //texto de omitir
        SharedPreferences idiomaGuardado; //Idioma
        idiomaGuardado = getSharedPreferences("idioma", Context.MODE_PRIVATE);
        String idiomaDetectado;

        //Tomar idioma
        idiomaDetectado = idiomaGuardado.getString("idiomaSiglas", "en");

        //Comprobar si el opening se vió ya
        openingVisto = getSharedPreferences("opening", Context.MODE_PRIVATE);
        // This flag is only written by the completion listener. A run left mid-video keeps
        // skipping unavailable on the next launch.
        openingEstado = openingVisto.getBoolean("estado", false);

        //Mostrar el texto al idioma correspondiente
        switch (idiomaDetectado){

            // Only Spanish changes the skip text. Every other code, including the "en" default,
            // keeps the layout text.
            case "es":

                omitir.setText(R.string.texto_video_espanol);

                break;

            default: //opciones resto

                break;

        }

        // The skip text is only made visible here, and only after the video has been watched to
        // the end once.
        if (openingEstado){
            omitir.setVisibility(View.VISIBLE);
        }

        //Reproducir video
        DisplayMetrics metrics = new DisplayMetrics(); //Tomar dimensiones de pantalla
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        //Dimensiones de la pantalla
        int altura = metrics.heightPixels;
        int ancho = metrics.widthPixels;

        //Ajustar el tamaño del video al tamaño de pantalla
        video.setMinimumWidth(ancho);
        video.setMinimumHeight(altura);

        //Leer video de la carpeta raw
        String ruta = "android.resource://" + getPackageName() + "/" + R.raw.opening;

        // The video is read from res/raw through the package name and resource id, so renaming the
        // package or the file changes this path.
        video.setVideoURI(Uri.parse(ruta));
        video.start();

        //Cuando el video se detenga, iniciar menú
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                // Finishing after startActivity keeps Back from returning to the video.
                SharedPreferences.Editor editor = openingVisto.edit();
                editor.putBoolean("estado", true);
                editor.apply(); //Aplicar cambios
                startActivity(ventana);
                Opening.this.finish();

            }
        });
    }



    @Override
    public void onDestroy() {

   /* Before destroying an activity, check if the ad views have been
    * instantiated. This avoids a null pointer exception in the case that
    * they were never created.
    */
        if (anuncio != null) {
            anuncio.destroy();
        }

        if (anuncio2 != null) {
            anuncio2.destroy();
        }
        super.onDestroy();

    }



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


        super.onPause();

    }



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
     * Does nothing on a first viewing, so the skip text cannot bypass the video until it has been
     * seen once.
     */
    public void omitir (View vista){

        if (openingEstado){

            startActivity(ventana);
            Opening.this.finish();

        }

    }
}
