/*
 * Shows a dialog describing one item and, for vitals with a preference key, offers to edit its
 * value. newInstance copies string entries from a map into the fragment arguments, and
 * onCreateDialog reads them back, picks the text to show and builds the dialog. onAttach stores
 * the attaching activity as the value change listener in a static field shared by all instances.
 */
package net.lanvevan.biometrics;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

/**
 * A simple {@link DialogFragment} subclass.
 * Use the {@link InfoAndSetDialog#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class InfoAndSetDialog extends DialogFragment {
    VitalRecord item;
    /**
     * Static, so every instance sees the listener stored by the most recent onAttach.
     */
    static ValueChangeListener listener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment InfoAndSetDialog.
     */
    public static InfoAndSetDialog newInstance(HashMap input, boolean setTextEdit) {
        InfoAndSetDialog fragment = new InfoAndSetDialog();
        Bundle args = new Bundle();
        // Each of the map keys "First" to "Sixth" fills one argument; a missing key gives an empty
        // string, and a present value that is not a String makes the cast throw.
        args.putString("itemName", input.containsKey("First") ? (String) input.get("First") : "");
        args.putString("itemValue", input.containsKey("Second") ? (String) input.get("Second") : "");
        args.putString("itemSummary", input.containsKey("Third") ? (String) input.get("Third") : "");
        args.putString("itemExtra", input.containsKey("Forth") ? (String) input.get("Forth") : "");
        args.putString("itemKey", input.containsKey("Fifth") ? (String) input.get("Fifth") : "");
        args.putString("itemValueSi", input.containsKey("Sixth") ? (String) input.get("Sixth") : "");
        args.putBoolean("isVital", setTextEdit);
        fragment.setArguments(args);
        return fragment;
    }
    public InfoAndSetDialog() {}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        boolean isVital = getArguments().getBoolean("isVital");
        // Prefixing "" turns a null argument into the text "null", which the extra-text check
        // below treats like an empty value.
        String itemName = ""+ getArguments().getString("itemName");
        String itemSummary = ""+ getArguments().getString("itemSummary");
        String itemExtra = ""+ getArguments().getString("itemExtra");
        String itemValue = ""+ getArguments().getString("itemValue");
        String itemValueSi = ""+ getArguments().getString("itemValueSi");
        Context context = getActivity().getApplication().getApplicationContext();
        String key = PreferenceHelper.toPrefKey(getArguments().getString("itemKey"));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(itemName);
        // Falls back to the summary when the extra text is empty or was null; for example, a map
        // without "Forth" gives "" here, so the summary is shown.
        itemExtra = !(itemExtra.isEmpty()) && !(itemExtra.equals("null")) ? itemExtra : itemSummary;
        // Texts shorter than 20 characters become a plain message; longer ones go into the detail
        // layout, where web addresses become tappable links.
        if (itemExtra.length() < 20) {
            builder.setMessage(itemExtra);
        } else {
            View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_item_detail,
                    null);
            TextView vitalExplain= (TextView) view.findViewById(R.id.vitalExplain);
            SpannableString summary = new SpannableString(itemExtra + "\n");
            Linkify.addLinks(summary, Linkify.WEB_URLS);
            vitalExplain.setText(summary);
            vitalExplain.setMovementMethod(LinkMovementMethod.getInstance());
            builder.setView(view);
        }
        // The edit and close buttons appear only for vital items whose converted key is non-null,
        // non-empty and starts with "pref"; other items get a dialog with no buttons.
        if (isVital && key != null && !key.isEmpty() && key.startsWith("pref")) {
            builder.setPositiveButton(getString(R.string.dialog_positive), new VitalEditOpener(this, key, itemValueSi, itemValue, context));
            builder.setNegativeButton(getString(R.string.dialog_negative), new InfoDialogCloseListener(this));
        }
        return builder.create();
    }


    /**
     * Ensures creating activity implements @interface/Listener methods.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try {
            // A failed cast is rethrown with the activity's name, so attaching to an activity that
            // lacks ValueChangeListener fails at once.
            listener = (ValueChangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ValueChangeListener");
        }
    }
}
