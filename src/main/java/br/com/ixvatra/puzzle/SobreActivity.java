/*
 * Builds the about screen: sets its layout, starts a banner ad through AdsMob, then writes Apl's
 * version name for this app into the identification text view.
 */
package br.com.ixvatra.puzzle;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * About screen: the about text and the app's version name.
 */
public class SobreActivity extends Activity {

    private AdsMob adsMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sobre);

        // AdMob
        adsMob = new AdsMob(this);
        adsMob.initBanner();

        TextView txtIdentif = findViewById(R.id.txtIdentif);
        txtIdentif.setText(Apl.getVersionName(this));
    }
}
