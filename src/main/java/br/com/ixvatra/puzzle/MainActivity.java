/*
 * Runs the sliding-tile puzzle. The board lives in mPos, a row-major array of dimensao² cells
 * where 0 marks the empty cell and 1 to dimensao²−1 are tiles; each cell is drawn as an ImageView
 * whose id is idBase plus its index. onCreate reads sound and size from shared preferences, then
 * restores a saved board or shuffles a new one before drawing it, so dimensao must be loaded
 * first. Taps go through disparo, which checks adjacency, swaps, redraws and tests for a win. Play
 * counts, win counts and the saved board are kept in the same preferences EstatisticaActivity
 * reads.
 */
package br.com.ixvatra.puzzle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Random;

public class MainActivity extends Activity {

    private AdsMob adsMob;
    /**
     * Counts down new games for the interstitial. It starts at 1, so the first new game shows an
     * ad and resets it to 4; after that every fourth new game shows one.
     */
    private int contAd;
    /**
     * Cell index = view id − idBase; this offset keeps cell ids from starting at 0.
     */
    private final int idBase = 100;
    private int[] mPos = new int[0];
    private int dimensao;
    /**
     * Set after a win; it blocks taps and swaps until initJogo starts a new board.
     */
    private boolean bloqueado;
    private boolean bSom;
    /**
     * True from drawing a board until its first valid move, so the play counter rises once per
     * game and untouched boards are not saved on exit.
     */
    private boolean bJogoIni;
    private boolean bDispLarge;
    private SoundPool soundPool;
    private SharedPreferences prefer;
    private int somGanhou, somTic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Verifica se é telefone ou tablet
        View tabuleiro = findViewById(R.id.tabuleiro);
        // The layout variant marks large screens with the tag "large"; this changes the tile size
        // in desenhaTabuleiro.
        bDispLarge = tabuleiro.getTag().equals("large");

        // AdMob
        adsMob = new AdsMob(this);
        adsMob.initApp();
        adsMob.initBanner();
        adsMob.initIntersticial();
        contAd = 1;

        // Recupera configuração de som e tamanho do quadro
        prefer = getSharedPreferences(getString(R.string.app_id), MODE_PRIVATE);
        bSom = prefer.getBoolean("bSom", true);
        dimensao = prefer.getInt("dimensao", 4);

        // Prepara áudio do jogo
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        somTic = soundPool.load(this, R.raw.tic, 1);
        somGanhou = soundPool.load(this, R.raw.ganhou, 1);

        // Recupera jogo anterior ou gera um novo para iniciar
        if (! restauraJogo()) {
            sorteiaJogo();
        }
        initJogo();
    }


    public void disparo(View v){
        boolean bAlterou=false;
        // The view id maps back to the cell index because desenhaTabuleiro assigned k + idBase.
        int i = v.getId() - idBase;
        if (bloqueado) return;
        // Tapping the empty cell does nothing.
        if (mPos[i] != 0) {
            // Localiza o espaço vazio
            int e = 0;
            while (e < mPos.length && mPos[e] != 0) e++;
            // A move is accepted only if the tapped tile is directly above, below, left or right
            // of the empty cell.
            if (validaPos(i, e)){
                // Atualiza o tabuleiro
                if (bJogoIni) {
                    incTotaliz("totJogada" + String.valueOf(dimensao));
                }
                bAlterou = true;
                swapItem(i, e);
                atualizaDisplay();
                bJogoIni = false;
            }
            // The win check runs on every tap of a tile, whether or not the tile moved.
            if (verFimJogo()) {
                bAlterou = true;
                incTotaliz("totVitoria" + String.valueOf(dimensao));
                alertaFimJogo(getResources().getString(R.string.ganhou));
                bloqueado = true;
            }
        }
        // Play sound
        if (bSom && bAlterou){
            // bloqueado is true only after a win here, so the win sound replaces the tick.
            soundPool.play((bloqueado ? somGanhou : somTic), 1, 1, 0, 0, 1);
        }
    }

    public void selNovoJogo(View v){
        novoJogo();
    }

    /**
     * Swaps two random tiles, ignoring adjacency, then disables its button until desenhaTabuleiro
     * draws the next board. A single swap of two tiles changes the permutation's parity, which
     * decides whether sliding alone can solve the board.
     */
    public void selTroca(View v) {
        int z, s, n1, n2;
        boolean bAlterou=false;
        z = dimensao * dimensao;
        if (bloqueado) return;
        adsMob.showIntersticial();
        // Ache um espaço vazio
        s = 0;
        while (s <= z && mPos[s] != 0) s++;
        // Both picks start on the empty cell, so each loop below draws at least once.
        n1 = s;
        n2 = s;
        // Ache uma numero a ser movido
        while (mPos[n1] == 0) n1 = new Random().nextInt(z);
        // Ache uma numero destino
        while (mPos[n2] == 0 || n2 == n1) n2 = new Random().nextInt(z);
        // The empty cell never moves here; only two tiles exchange places.
        swapItem(n1, n2);
        atualizaDisplay();
        // Toca o som
        bAlterou = true;
        Button cmdTroca= findViewById(R.id.cmdTroca);
        cmdTroca.setTextColor(getResources().getColor(R.color.texto_botao_inativo));
        cmdTroca.setClickable(false);
        if (verFimJogo()) {
            bAlterou = true;
            incTotaliz("totVitoria" + String.valueOf(dimensao));
            alertaFimJogo(getResources().getString(R.string.ganhou));
            bloqueado = true;
        }
        // Play sound
        if (bSom && bAlterou){
            soundPool.play((bloqueado ? somGanhou : somTic), 1, 1, 0, 0, 1);
        }
    }

    public void novoJogo() {
        // Play sound
        if (bSom){
            soundPool.play(somTic, 1, 1, 0, 0, 1);
        }
        // Trace: contAd 1 → 0 shows an ad and resets to 4; then 3, 2, 1 pass, and 0 shows the next
        // one.
        contAd--;
        if (contAd <= 0){
            contAd = 4;
            adsMob.showIntersticial();
        }
        // Cria um novo jogo
        sorteiaJogo();
        // Inicia display
        initJogo();
    }

    private void initJogo() {
        // Desenha o tabuleiro com as figuras
        desenhaTabuleiro();
        bloqueado = false;
        bJogoIni = true;
    }

    public void desenhaTabuleiro(){
        int i, j, k, tamElem;
        LinearLayout tabuleiro = findViewById(R.id.tabuleiro);
        tabuleiro.removeAllViews();
        // Calcula o tamanho da figura a ser exibida
        final float scale = this.getResources().getDisplayMetrics().density;
        // Tile size in pixels: dp width / dimensao × density, rounded. For a phone board of 4 at
        // density 2: 280/4 = 70, 70 × 2 + 0.5 = 140.5 → 140 px.
        tamElem = (int) ((bDispLarge ? (450 / dimensao) : (280 / dimensao)) * scale + 0.5f);
        // Gera a tabela para as respectivas figuras
        k = 0;
        for(i=0; i<=dimensao-1; i++){
            LinearLayout l = new LinearLayout(this);
            l.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            l.setOrientation(LinearLayout.HORIZONTAL);
            tabuleiro.addView(l);
            for(j=0; j<=dimensao-1; j++){
                ImageView im = new ImageView(this);
                // Ids follow k in row-major order, matching mPos indexes.
                im.setId(k+idBase);
                im.setScaleType(ImageView.ScaleType.FIT_CENTER);
                im.setLayoutParams(new ViewGroup.LayoutParams(tamElem, tamElem));
                im.setPadding(1,1,1,1);
                im.setClickable(true);
                im.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        disparo(v);
                    }
                });
                im.setContentDescription("");
                // mPos must already hold dimensao² entries, or this index goes past its end.
                im.setImageResource(getIdImagem(mPos[k]));
                l.addView(im);
                k++;
            }
        }
        // Abilita o botão de troca
        Button cmdTroca= findViewById(R.id.cmdTroca);
        // Each freshly drawn board allows one swap again.
        cmdTroca.setTextColor(getResources().getColor(R.color.texto_botao_ativo));
        cmdTroca.setClickable(true);
    }

    /**
     * Reuses the ImageViews from desenhaTabuleiro; only images change, so mPos must still have the
     * size that was drawn.
     */
    public void atualizaDisplay(){
        int i;
        for (i=0; i<mPos.length; i++){
            ImageView im = findViewById(i+idBase);
            im.setImageResource(getIdImagem(mPos[i]));
        }
    }

    /**
     * Tile value n maps to the drawable named pzn; for example 0, the empty cell, uses pz0.
     * getIdentifier returns 0 when no such drawable exists.
     */
    private int getIdImagem(int num){
        // Exemplo: 'pz0','pz1',...,'pz15'
        String sImagem = "pz"+String.valueOf(num);
        return getResources().getIdentifier(sImagem, "drawable", getPackageName());
    }

    /**
     * Builds a new board: the first z−2 cells get distinct random values from 1 to z−1, the one
     * value left over goes into cell z−2, and cell z−1 stays empty.
     */
    private void sorteiaJogo(){
        int i, n, random, z;
        boolean[] bPool;
        z = (dimensao * dimensao);
        bPool = new boolean[z];
        mPos = new int[z];
        for (i=0; i<z; i++){
            bPool[i] = false;
            mPos[i] = 0;
        }
        // Marking 0 as used keeps the empty value out of the random draws.
        bPool[0] = true;    // O valor zero não entra no jogo
        // Draws repeat until an unused value comes up. For 3x3, z = 9, so cells 0 to 6 are filled
        // here and i ends at 7.
        for (i=0; i<z-2; i++){
            do{
                random = new Random().nextInt(z);
            }while (bPool[random]);
            bPool[random] = true;
            mPos[i] = random;
        }
        // Coloca o numero restante na penúltima posição, deixando a última vazia
        for (n=0; n<z; n++){
            // Exactly one value is still unused; it goes into cell i, which is z−2, so cell z−1
            // keeps 0.
            if (! bPool[n]){
                mPos[i] = n;
                break;
            }
        }
        // Deleta jogo anterior
        SharedPreferences.Editor editor = prefer.edit();
        // Clearing the saved board stops restauraJogo from bringing back the old game later.
        editor.putString("jogo","");
        editor.commit();
    }

    /**
     * Row and column come from the index. For dimensao 4, cell 5 is row 1, column 1 and cell 9 is
     * row 2, column 1, so they are adjacent. Cells 3 and 4 are on different rows and columns, so
     * moving across a row edge is rejected.
     */
    private boolean validaPos(int numPos, int espPos){
        // Calcula coluna e linha da peça e do espaço vazio
        double colP, lnhP;
        double colE, lnhE;
        colP = (numPos % dimensao);
        // numPos / dimensao is already integer division, so floor does not change it.
        lnhP = Math.floor(numPos / dimensao);
        colE = (espPos % dimensao);
        lnhE = Math.floor(espPos / dimensao);
        if (colP == colE && Math.abs(lnhP-lnhE) == 1){
            // Considera mover a coluna
            return true;
        }else if (lnhP == lnhE && Math.abs(colP-colE) == 1){
            // Considera mover a linha
            return true;
        }else{
            return false;
        }
    }

    private void swapItem(int numPos, int espPos){
        int aux;
        aux = mPos[numPos];
        mPos[numPos] = mPos[espPos];
        mPos[espPos] = aux;
    }

    /**
     * Solved when cells 0 to z−2 hold 1 to z−1 in order; the last cell is then necessarily empty.
     */
    private boolean verFimJogo(){
        int i;
        for (i=0; i<mPos.length-1; i++){
            if (mPos[i] != i+1){
                return false;
            }
        }
        return true;
    }

    private void alertaFimJogo(String resultado){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setInverseBackgroundForced(true);
        alertDialog.setMessage(resultado);
        // OK only closes the dialog and leaves the solved board locked.
        alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.setNegativeButton(R.string.novo_jogo, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Inicia um novo jogo
                novoJogo();
            }
        });
        alertDialog.create().show();
    }

    /**
     * Reads, adds 1 and commits the counter; a missing key starts from 0.
     */
    private void incTotaliz(String campo) {
        long valor;
        valor = prefer.getLong(campo, 0);
        SharedPreferences.Editor editor = prefer.edit();
        editor.putLong(campo, valor + 1);
        editor.commit();
    }

    /**
     * Stores "size,cell0,cell1,…"; for example a 3x3 board becomes "3,1,2,3,4,5,6,7,0,8".
     */
    private void salvaJogo (){
        String sJogo;
        int i;
        // Salva o tamanho quadro
        sJogo = String.valueOf(dimensao);
        // Salva as peças
        for (i=0; i<mPos.length; i++){
            sJogo += "," + String.valueOf(mPos[i]);
        }
        SharedPreferences.Editor editor = prefer.edit();
        editor.putString("jogo", sJogo);
        editor.commit();
    }

    /**
     * Returns true only when the saved string has dimensao² + 1 parts and its leading size equals
     * the current dimensao; otherwise mPos is left unchanged and onCreate shuffles a new board.
     */
    private boolean restauraJogo (){
        int i, z;
        boolean bRecuperou;
        z = (dimensao * dimensao);
        bRecuperou = false;
        // Recupera jogo
        String sJogo = prefer.getString("jogo", "");
        if (! sJogo.equals("")){
            String[] dados = sJogo.split(",");
            // Em 'dados' o 1º elemento é size, do 2º ao último são posições do jogo.
            if (dados.length == z + 1 && dimensao == Integer.parseInt(dados[0])){
                mPos = new int[z];
                // Recupera os itens gravados
                i = 0;
                for (int p=1; p<dados.length; p++){
                    mPos[i] = Integer.parseInt(dados[p]);
                    i++;
                }
                bRecuperou = true;
            }
        }
        return bRecuperou;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.menu_configuracao) {
            Intent intent = new Intent(this, ConfiguracaoActivity.class);
            // Request code 1 is the one onActivityResult checks to apply changed settings.
            startActivityForResult(intent, 1);
            return true;
        }
        if (item.getItemId() == R.id.menu_estatistica) {
            Intent intent = new Intent(this, EstatisticaActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.menu_sobre) {
            Intent intent = new Intent(this, SobreActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Process the child activity's result here
        if (requestCode == 1){
            // Recupera configuração de som
            bSom = prefer.getBoolean("bSom", true);
            // ConfiguracaoActivity returns 0 when the size was not changed, so only 3 to 6 redraw
            // the board. Changing the size discards the current game.
            if (resultCode >= 3 && resultCode <= 6){
                // Altera a dimensão do tabuleiro
                dimensao = resultCode;
                sorteiaJogo();
                initJogo();
            }
        }
    }

    /**
     * Asks before quitting; cancel only closes the dialog.
     */
    @Override
    public void onBackPressed(){
        // Confirma saida do jogo
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(getString(R.string.confirma_saida));
        alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Salva o jogo
                if (!bloqueado && !bJogoIni) {
                    // Saves only a game that is in progress: not solved, with at least one move
                    // made.
                    salvaJogo();
                }
                // SAIR
                System.exit(0);
            }
        });
        alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                //CANCEL
            }
        });
        alertDialog.create().show();
    }

    @Override
    protected void onDestroy(){
        // Frees the loaded sounds before the Activity goes away.
        soundPool.release();
        super.onDestroy();
    }
}
