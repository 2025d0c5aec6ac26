package br.com.ixvatra.puzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

/** What the tests and the start class do with the app as a person would: start, look, tap. */
class Tela {

    /** Starts the app as Android does: the launcher activity that the manifest names. */
    static MainActivity inicia() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launch intent, and the cast fails unless it is
        // MainActivity.
        Class<?> classe = Class.forName(intent.getComponent().getClassName());
        return (MainActivity) Robolectric.buildActivity(classe.asSubclass(Activity.class), intent).setup().get();
    }

    /** The board as drawn, row-major: each cell's piece number, 0 for the empty cell. */
    static int[] pecas(Activity activity) {
        LinearLayout tabuleiro = activity.findViewById(R.id.tabuleiro);
        // The board is n row layouts of n cells each, so the row count is the side.
        int n = tabuleiro.getChildCount();
        int[] pecas = new int[n * n];
        for (int k = 0; k < pecas.length; k++) {
            // Row k / n, column k % n: on 4x4, k = 6 is row 1, column 2.
            ImageView im = (ImageView) ((LinearLayout) tabuleiro.getChildAt(k / n)).getChildAt(k % n);
            int imagem = shadowOf(im.getDrawable()).getCreatedFromResId();
            // The drawable's entry name has two characters before the piece number, which
            // substring(2) keeps.
            pecas[k] = Integer.parseInt(activity.getResources().getResourceEntryName(imagem).substring(2));
        }
        return pecas;
    }

    /** A finger's tap: down and up on the view, then the main looper runs what they posted. */
    static void toca(View v) {
        // At 1,1 the events fall inside the view, so the up counts as a click.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // Android posts the click on up, so without idle it would not run before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps cell k of the main screen's board. */
    static void tocaCelula(MainActivity main, int k) {
        // Cell views have ids 100 + k, with k in row-major order.
        toca(main.findViewById(100 + k));
    }

    /** Picks a menu item of the main screen and starts the screen that it opens. */
    static <T extends Activity> T abre(MainActivity main, int item, Class<T> classe) {
        RoboMenu menu = new RoboMenu(main);
        // The menu is built fresh and handed to the activity, as Android does when the menu opens.
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(item));
        // peek leaves the intent queued, so volta can still take it later.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        return Robolectric.buildActivity(classe, intent).setup().get();
    }

    /** The preference file that all screens share. */
    static SharedPreferences prefer() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(R.string.app_id), Context.MODE_PRIVATE);
    }

    /** A newly dealt n x n board: every piece once and the last cell empty. */
    static void assertTabuleiroNovo(int[] pecas, int n) {
        assertEquals(n * n, pecas.length);
        // A newly dealt board keeps the empty cell last.
        assertEquals(0, pecas[n * n - 1]);
        int[] ordem = pecas.clone();
        Arrays.sort(ordem);
        // Sorted, the pieces must be exactly 0 to n*n - 1, so none is missing or doubled.
        for (int i = 0; i < ordem.length; i++) assertEquals(i, ordem[i]);
    }

    /** What the action prints on standard output and error. */
    static String imprime(Runnable acao) {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        // Autoflush, so each println reaches the buffer at once.
        System.setOut(new PrintStream(saida, true));
        // Error goes to the same buffer, so messages are caught on whichever stream they use.
        System.setErr(System.out);
        try {
            acao.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return saida.toString();
    }
}
