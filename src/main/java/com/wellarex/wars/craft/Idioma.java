/*
 * Language picker: elegir, a click handler taking the tapped view, stores that view's tag under
 * idiomaSiglas in the private idioma preferences. It then starts a fresh Menu, which reads the
 * stored code, and finishes itself.
 */
package com.wellarex.wars.craft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

//Clase Idioma: guarda el idioma elegido, que leen todas las pantallas

public class Idioma extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Maximixar pantalla
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idioma);
    }

    //funcion de elegir idioma: las siglas son la etiqueta del botón pulsado
    public void elegir(View vista){
        // apply writes to disk later but updates the in-memory preferences at once, so the Menu
        // started next already reads the new value.
        SharedPreferences.Editor editor = getSharedPreferences("idioma", Context.MODE_PRIVATE).edit();
        // The cast throws ClassCastException if the tag is not a String; a null tag makes
        // putString remove the key instead.
        editor.putString("idiomaSiglas", (String) vista.getTag());
        editor.apply(); //Aplicar cambios

        //Volver a un menú nuevo, que lee el idioma guardado
        startActivity(new Intent(this, Menu.class));
        // Finishing takes the picker off the back stack, so pressing back from the new Menu does
        // not return here.
        finish();
    }
}
