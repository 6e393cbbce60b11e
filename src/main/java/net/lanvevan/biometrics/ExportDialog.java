/*
 * Builds a dialog that explains an export and offers two export choices and a cancel button. The
 * export target is passed as an int argument and read back when the dialog is built. Both export
 * listeners get the "latest only" checkbox and the target, so they can read the checkbox state
 * when a button is pressed.
 */
package net.lanvevan.biometrics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public class ExportDialog extends DialogFragment {

	/**
	 * The Integer is unboxed by putInt, so a null target throws NullPointerException here.
	 */
	public static ExportDialog newInstance(Integer exportTo) {
		ExportDialog frag = new ExportDialog();
		Bundle args = new Bundle();
		args.putInt("exportTo", exportTo);
		frag.setArguments(args);
		return frag;
    }
	
	@Override   
    public Dialog onCreateDialog(Bundle savedInstanceState) {
		// getInt gives 0 if the argument is missing, for example when the dialog was not made
		// through newInstance.
		final Integer exportTo = getArguments().getInt("exportTo");
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.export_title));
		View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_export, null);
		TextView explainView = (TextView)dialogView.findViewById(R.id.exportExplain); 
		final CheckBox exportLatestCheckBox = (CheckBox)dialogView.findViewById(R.id.exportLatestCheckBox); 
		SpannableString myString = new SpannableString(getString(R.string.export_message) + "\n");
		// Turns web addresses in the message into links. The movement method set below makes those
		// links respond to taps.
		Linkify.addLinks(myString, Linkify.WEB_URLS);
		explainView.setText(myString);
		explainView.setMovementMethod(LinkMovementMethod.getInstance());
		builder.setView(dialogView);
		builder.setPositiveButton(getString(R.string.export_positive), new ExportFirstOptionListener(this, exportLatestCheckBox, exportTo));
		builder.setNeutralButton(getString(R.string.export_neutral), new ExportSecondOptionListener(this, exportLatestCheckBox, exportTo));
		// Cancel uses a listener that does nothing further.
		builder.setNegativeButton(getString(R.string.export_negative), new NoOpClickListener(this));
		return builder.create();
	}

}
