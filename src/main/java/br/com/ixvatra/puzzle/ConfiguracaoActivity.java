/*
 * Settings screen for the sound flag and the board size, both stored in the shared preferences
 * named by app_id that MainActivity also reads. Each selection is written straight away with
 * commit. On back, the chosen size is returned as the result code if a size option was picked, or
 * 0 otherwise; MainActivity only accepts codes 3 to 6 as a size change.
 */
package br.com.ixvatra.puzzle;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;

public class ConfiguracaoActivity extends Activity {

    private boolean bSom;
    private int dimensao;
    private AdsMob adsMob;
    private SharedPreferences prefer;
    /**
     * Becomes true on any size click, even when the same size is picked again, so MainActivity
     * then starts a fresh board.
     */
    private boolean bAltTabuleiro = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuracao);

        // AdMob
        adsMob = new AdsMob(this);
        adsMob.initBanner();

        // Recupera configuração de som e tamanho do quadro
        prefer = getSharedPreferences(getString(R.string.app_id), MODE_PRIVATE);
        // The defaults true and 4 match the ones MainActivity uses.
        bSom = prefer.getBoolean("bSom", true);
        dimensao = prefer.getInt("dimensao", 4);

        // Exibe checkBox som
        CheckBox chkSom = findViewById(R.id.chkSom);
        chkSom.setChecked(bSom);
        ajustaImgSom();

        // Marca tamanho do quadro
        RadioButton optSiz;
        // Any stored size other than 4, 5 or 6 checks the 3x3 option.
        if (dimensao == 4){
            optSiz = findViewById(R.id.opt4x4);
        }else if (dimensao == 5){
            optSiz = findViewById(R.id.opt5x5);
        }else if (dimensao == 6){
            optSiz = findViewById(R.id.opt6x6);
        }else{
            optSiz = findViewById(R.id.opt3x3);
        }
        optSiz.setChecked(true);
    }

    public void selChkSom(View view){
        // Salva preferencia
        bSom = ((CheckBox) view).isChecked();
        SharedPreferences.Editor editor = prefer.edit();
        editor.putBoolean("bSom", bSom);
        editor.commit();
        ajustaImgSom();
    }

    private void ajustaImgSom(){
        ImageView imgSom = findViewById(R.id.imgSom);
        if (bSom){
            imgSom.setImageResource(R.drawable.com_som);
        }else{
            imgSom.setImageResource(R.drawable.sem_som);
        }
    }

    public void selOptSize(View view){
        // The size comes from the radio button's tag, so every size option needs a numeric string
        // tag; for example a tag "5" gives dimensao 5.
        dimensao = Integer.valueOf((String) view.getTag());
        // Salva preferencia
        SharedPreferences.Editor editor = prefer.edit();
        editor.putInt("dimensao", dimensao);
        editor.commit();
        bAltTabuleiro = true;
    }

    @Override
    public void onBackPressed() {
        if (bAltTabuleiro){
            // For example, picking 6x6 and going back returns 6, and MainActivity redraws a new
            // 6x6 board.
            setResult(dimensao);
        }else{
            setResult(0);
        }
        finish();
    }
}
