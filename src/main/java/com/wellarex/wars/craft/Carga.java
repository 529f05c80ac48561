/*
 * Shows the carga layout full screen, then posts a two-second delayed Runnable on a Handler that
 * starts Online and finishes this screen. onDestroy clears that Handler, so leaving before the
 * delay ends never opens Online.
 */
package com.wellarex.wars.craft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

//Clase Carga: pantalla de carga que abre la pantalla online tras una pausa corta

public class Carga extends Activity {

    /**
     * Created when the activity is constructed on the main thread, so it posts to the main looper;
     * onDestroy clears everything queued on it.
     */
    private Handler cargaHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Maximixar pantalla
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // The window feature and flags above must be set before this call, because
        // requestWindowFeature fails once content has been set.
        setContentView(R.layout.carga);

        //Tras dos segundos, iniciar online y cerrar la carga para que atrás vuelva al menú
        cargaHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Carga.this, Online.class));
                finish();
            }
        }, 2000);
    }

    /**
     * Passing null to removeCallbacksAndMessages removes every pending Runnable and message on
     * this handler, including the delayed start of Online.
     */
    @Override
    public void onDestroy() {
        //Si se sale antes de tiempo, no abrir online
        cargaHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
