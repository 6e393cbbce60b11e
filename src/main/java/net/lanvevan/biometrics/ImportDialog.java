package net.lanvevan.biometrics;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * A simple {@link DialogFragment} subclass.
 * Use the {@link ImportDialog#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class ImportDialog extends DialogFragment {
    FileSelectedListener callbacks;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ImportDialog.
     */
    public static ImportDialog newInstance(Integer importType) {
        ImportDialog fragment = new ImportDialog();
        Bundle args = new Bundle();
        args.putInt("importFrom", importType);
        fragment.setArguments(args);
        return fragment;
    }
    public ImportDialog() {}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getInt gives 0 if the "importFrom" argument is missing.
        Integer importType = getArguments().getInt("importFrom");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.import_title));
        builder.setMessage(getString(R.string.import_message));
        // The CSV and JSON import listeners are given this dialog so they can reach the callbacks
        // set in onAttach.
        builder.setPositiveButton(getString(R.string.export_positive), new CsvImportListener(this));
        builder.setNeutralButton(getString(R.string.import_neutral), new JsonImportListener(this));
        builder.setNegativeButton(getString(R.string.export_negative),
                new CancelImportListener(this));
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
            // The host activity has to implement FileSelectedListener. Any other activity fails
            // here when attached, not later when a file is picked.
            callbacks = (FileSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
}
