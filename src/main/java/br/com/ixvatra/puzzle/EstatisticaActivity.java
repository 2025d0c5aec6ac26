/*
 * Statistics screen that reads eight counters from the shared preferences MainActivity writes and
 * shows them per board size from 3 to 6. totJogada counters are raised by MainActivity only on the
 * first valid move of a board, so they count games actually played, not moves. totVitoria counters
 * count solved boards. The reset handler writes every counter back to zero and then reloads the
 * screen from preferences.
 */
package br.com.ixvatra.puzzle;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class EstatisticaActivity extends Activity {

    private AdsMob adsMob;
    private SharedPreferences prefer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estatistica);

        // AdMob
        adsMob = new AdsMob(this);
        adsMob.initBanner();

        prefer = getSharedPreferences(getString(R.string.app_id), MODE_PRIVATE);
        apresentaResultado();
    }

    /**
     * Counters that were never written read as 0 because of the getLong default.
     */
    private void apresentaResultado(){
        // Recupera estatisticas
        long totJogada3 = prefer.getLong("totJogada3", 0);
        long totJogada4 = prefer.getLong("totJogada4", 0);
        long totJogada5 = prefer.getLong("totJogada5", 0);
        long totJogada6 = prefer.getLong("totJogada6", 0);
        long totVitoria3 = prefer.getLong("totVitoria3", 0);
        long totVitoria4 = prefer.getLong("totVitoria4", 0);
        long totVitoria5 = prefer.getLong("totVitoria5", 0);
        long totVitoria6 = prefer.getLong("totVitoria6", 0);
        // Each size has its own pair of TextViews in the layout, so adding a board size means
        // adding keys and views here.
        TextView txtJogada3 = findViewById(R.id.txtJogada3);
        TextView txtJogada4 = findViewById(R.id.txtJogada4);
        TextView txtJogada5 = findViewById(R.id.txtJogada5);
        TextView txtJogada6 = findViewById(R.id.txtJogada6);
        TextView txtVitoria3 = findViewById(R.id.txtVitoria3);
        TextView txtVitoria4 = findViewById(R.id.txtVitoria4);
        TextView txtVitoria5 = findViewById(R.id.txtVitoria5);
        TextView txtVitoria6 = findViewById(R.id.txtVitoria6);
        txtJogada3.setText(String.valueOf(totJogada3));
        txtJogada4.setText(String.valueOf(totJogada4));
        txtJogada5.setText(String.valueOf(totJogada5));
        txtJogada6.setText(String.valueOf(totJogada6));
        txtVitoria3.setText(String.valueOf(totVitoria3));
        txtVitoria4.setText(String.valueOf(totVitoria4));
        txtVitoria5.setText(String.valueOf(totVitoria5));
        txtVitoria6.setText(String.valueOf(totVitoria6));
    }

    /**
     * Writes zeros rather than removing the keys; the result is the same, since missing keys also
     * read as 0.
     */
    public void selReset(View view){
        SharedPreferences.Editor editor = prefer.edit();
        editor.putLong("totJogada3",0);
        editor.putLong("totJogada4",0);
        editor.putLong("totJogada5",0);
        editor.putLong("totJogada6",0);
        editor.putLong("totVitoria3",0);
        editor.putLong("totVitoria4",0);
        editor.putLong("totVitoria5",0);
        editor.putLong("totVitoria6",0);
        // commit writes synchronously, so apresentaResultado below reads the zeroed values.
        editor.commit();
        apresentaResultado();
    }
}
