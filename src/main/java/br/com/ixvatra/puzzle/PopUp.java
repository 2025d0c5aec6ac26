package br.com.ixvatra.puzzle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Static helpers for user messages; each needs a Context able to show UI, and every call shows its
 * message immediately.
 */
public class PopUp {

	// Mensagem com título
	public static void alert(Context _this, String msg, String titulo) {

		AlertDialog.Builder builder = new AlertDialog.Builder(_this);
		builder.setInverseBackgroundForced(true);
		builder.setMessage(msg);
		// An empty title means no title bar; a null title also passes this test and is set as the
		// title.
		if (!"".equals(titulo))
			builder.setTitle(titulo);
		builder.setPositiveButton(R.string.ok,
				new DialogInterface.OnClickListener() {
					// Empty handler: the button only closes the dialog.
					public void onClick(DialogInterface dialog, int id) {
						// User clicked OK button
					}
				});

		// Create the AlertDialog object and show it
		builder.create().show();
	}

	// Mensagem sem título
	public static void alert(Context _this, String msg) {

		// The empty string makes the three-argument form skip the title.
		alert(_this, msg, "");
	}

	// Mensagem por meio do Toast
	public static void tip(Context _this, String msg) {
		Toast.makeText(_this, msg, Toast.LENGTH_SHORT).show();
	}

	// Mensagem por meio do Toast longa
	public static void tipl(Context _this, String msg) {
		Toast.makeText(_this, msg, Toast.LENGTH_LONG).show();
	}

}
