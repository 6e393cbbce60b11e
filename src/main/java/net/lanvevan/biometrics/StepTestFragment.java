/*
 * Drives the step-test screen. The user picks a test type from a radio group, starts and resets
 * the test with one button and saves heart rates with another, and each button is handled by its
 * own listener class that is given this fragment. An optional Bluetooth connect button and a
 * heart-rate label follow flags held in BioMetrIcs. The static running and completed flags are
 * shared with those listeners, and resetTest uses them to move the controls between states. Heart
 * rates from elsewhere arrive through the static postHeartRate, which passes them to a handler
 * created for the hosting activity.
 */
package net.lanvevan.biometrics;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

public class StepTestFragment extends Fragment {
    static int selectedRadioId = 0;
    /**
     * Static so that postHeartRate can reach it without an instance; it is replaced each time a
     * new root view is built and bound to the current activity.
     */
    private static Handler messageHandler;
    /**
     * Static flags shared by every instance and by the listener classes; resetTest reads
     * testRunning before clearing it.
     */
    public static boolean testRunning = false;
    public static boolean testCompleted = false;
    public static int heartRateValue = 0;
    RadioGroup testTypeGroup;
    Button connectButton;
    Button startButton;
    Button saveButton;
    View rootView;
    /**
     * The intro texts, hidden once a test starts.
     */
    View instructions;
    /**
     * Hosting activity, cast in onAttach and cleared in onDetach.
     */
    StepTestListener listener;
    private int testType;
    boolean isMale;
    TextView heartRateView;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param isMale whether the test subject is male
     * @return a new instance of StepTestFragment
     */
    public static StepTestFragment newInstance(boolean isMale) {
        // The test type argument is always 1 here, so a new fragment starts with
        // radio_step_test_queens selected.
        StepTestFragment fragment = new StepTestFragment();
        Bundle args = new Bundle();
        args.putInt("testType", 1);
        args.putBoolean("isMale", isMale);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            testType = getArguments().getInt("testType");
            isMale = getArguments().getBoolean("isMale");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Cleared on every view creation, including when the cached view is reused, so the next
        // reset shows the basal save label.
        testCompleted = false;
        if (container == null) {
            // no containing frame, so there is no view hierarchy to create
            return null;
        } else if (rootView != null) {
            // reuse the existing view after detaching it from its old parent
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A view can have only one parent, and adding one that still has a parent throws, so
            // it is detached first; listeners and the handler from the first build are kept.
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        } else {
            // The last two arguments ensure LayoutParams are inflated
            // properly.
            rootView = inflater.inflate(
                    R.layout.fragment_step_test, container, false);
            testTypeGroup = (RadioGroup) rootView.findViewById(R.id.radio_step_test_group);
            testTypeGroup.setOnCheckedChangeListener(new StepTestRadioListener(this));
            // Type 1 checks the Queens button and type 2 the Harvard one; type 0 passes -1 to
            // check, which clears the selection.
            if (testType >= 0 && testType < 3) {
                int radioId;
                switch (testType) {
                    case 1:
                        radioId = R.id.radio_step_test_queens;
                        break;
                    case 2:
                        radioId = R.id.radio_step_test_harvard;
                        break;
                    case 3:
                        radioId = R.id.radio_step_test_ymca;
                        break;
                    case 4:
                        radioId = R.id.radio_step_test_tecumseh;
                        break;
                    default:
                        radioId = -1;
                        break;
                }
                testTypeGroup.check(radioId);
            }
            heartRateView = (TextView) rootView.findViewById(R.id.bluetooth_heart_rate);
            connectButton = (Button) rootView.findViewById(R.id.action_step_test_connect);
            // heartRateView and connectButton must both be found before this call, since it and
            // updateConnectButton use them.
            updateHeartRateView();
            // Without Bluetooth the button gets no listener, and updateConnectButton hides it.
            if (BioMetrIcs.hasBluetooth && BioMetrIcs.bluetoothAdapter != null)
                connectButton.setOnClickListener(new BluetoothButtonListener(this));
            startButton = (Button) rootView.findViewById(R.id.action_step_test_button);
            startButton.setOnClickListener(new StepTestButtonListener(this));
            saveButton = (Button) rootView.findViewById(R.id.action_step_test_save);
            saveButton.setOnClickListener(new HeartRateSubmitListener(this));

            // The handler is built from the activity, so the host must be a BioMetrIcsMainActivity
            // or the cast fails.
            messageHandler = new MainActivityHandler((BioMetrIcsMainActivity) getActivity());    // needs context
            // Set intro text here
            TextView subtitle = (TextView) rootView.findViewById(R.id.step_test_subtitle);
            TextView testList = (TextView) rootView.findViewById(R.id.step_test_tests);
            TextView explanation = (TextView) rootView.findViewById(R.id.step_test_explain);
            subtitle.setText(getString(R.string.step_test_title));
            testList.setText(Html.fromHtml(getString(R.string.step_test_tests)));
            explanation.setText(Html.fromHtml(getString(R.string.step_test_text)));
            instructions = rootView.findViewById(R.id.step_test_instructions);

            return rootView;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails the attach early when the activity cannot receive step-test callbacks,
            // rethrowing with the activity's description.
            listener = (StepTestListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once this is null, resetTest skips the stopMetronome callback.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the label and connect button up to date with flags that may have changed while
        // paused.
        updateHeartRateView();
    }

    /**
     * Maps the Queens, Harvard, YMCA and Tecumseh buttons to 1 through 4; any other id, including
     * -1 for no selection, gives 0.
     */
    public static int radioIdToTestType(int radioId) {
        int newTestType = 0;
        switch (radioId) {
            case R.id.radio_step_test_queens:
                newTestType = 1;
                break;
            case R.id.radio_step_test_harvard:
                newTestType = 2;
                break;
            case R.id.radio_step_test_ymca:
                newTestType = 3;
                break;
            case R.id.radio_step_test_tecumseh:
                newTestType = 4;
                break;
        }
        return newTestType;
    }

    /**
     * Return the step test controls and heart rate fields to their idle state.
     */
    final void resetTest() {
        // Two-stage reset, with the UI part skipped before the view exists. If a test is running,
        // only the start label changes and entries are kept. The next call, with testRunning now
        // false, clears and hides the three heart-rate fields, sets the main one to 0 and
        // re-enables type selection. Both stages stop the test, hide the countdown and show the
        // save button.
        if (startButton != null) {
            if (!testRunning) {
                startButton.setText(R.string.step_test_start);
                setControlsEnabled(true);
                ((EditText) rootView.findViewById(R.id.step_test_heart_rate)).setText("0");
                EditText heartRate1 = (EditText) rootView.findViewById(R.id.step_test_heart_rate1);
                heartRate1.setText("");
                heartRate1.setVisibility(View.GONE);
                heartRate1.setEnabled(true);
                EditText heartRate2 = (EditText) rootView.findViewById(R.id.step_test_heart_rate2);
                heartRate2.setText("");
                heartRate2.setVisibility(View.GONE);
                heartRate2.setEnabled(true);
                EditText heartRate3 = (EditText) rootView.findViewById(R.id.step_test_heart_rate3);
                heartRate3.setText("");
                heartRate3.setVisibility(View.GONE);
                heartRate3.setEnabled(true);
            } else {
                startButton.setText(R.string.step_test_reset);
            }
            if (listener != null) {
                listener.stopMetronome();
            }
        }
        testRunning = false;
        setCountdownVisible(false);
        updateConnectButton();
        if (saveButton != null) {
            // onCreateView clears testCompleted, so a test must complete after the view is built
            // before the plain save label is shown.
            if (!testCompleted) {
                saveButton.setText(R.string.step_test_save_basal);
            } else {
                saveButton.setText(R.string.step_test_save);
            }
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the controls in their running state: the sum of recovery readings starts again from 0
     * and the save button stays hidden until resetTest shows it when the test ends or is stopped.
     */
    final void prepareUi() {
        heartRateValue = 0;
        saveButton.setVisibility(View.GONE);
    }

    public final void setCountdownVisible(boolean visible) {
        // Needs rootView, so this is valid only after onCreateView has built the view.
        TextView counter = (TextView) rootView.findViewById(R.id.step_test_heart_rate_countdown);
        if (visible)
            counter.setVisibility(View.VISIBLE);
        else
            counter.setVisibility(View.GONE);
    }

    final void setControlsEnabled(boolean enabled) {
        // enable or disable the test type selection
        if (testTypeGroup != null) {
            // Disabling a RadioGroup does not disable its buttons, so each child is set as well.
            testTypeGroup.setEnabled(enabled);
            for (int index = 0; index < testTypeGroup.getChildCount(); index++) {
                testTypeGroup.getChildAt(index).setEnabled(enabled);
            }
        }
    }

    public final void setHeartRateText(String heartRate) {
        // Null is ignored; otherwise the rate is shown with a fixed suffix character, for example
        // "72" followed by it.
        if (heartRate != null)
            heartRateView.setText(heartRate + "\u2665");
    }

    public final void updateHeartRateView() {
        updateConnectButton();
        // While no strap is connected the label is reset to 0 and hidden, so no stale rate stays behind.
        if (BioMetrIcs.bluetoothConnected) {
            heartRateView.setVisibility(View.VISIBLE);
        } else {
            setHeartRateText("0");
            heartRateView.setVisibility(View.GONE);
        }
    }

    final void updateConnectButton() {
        if (BioMetrIcs.hasBluetooth && BioMetrIcs.bluetoothAdapter != null) {
            // Visible while idle, and always visible while a strap is connected.
            connectButton.setVisibility(((!testRunning) || BioMetrIcs.bluetoothConnected) ? View.VISIBLE : View.GONE);
            // Label priority: a disabled adapter gives enable; otherwise a connection gives disconnect,
            // then a running scan gives stop, and otherwise scan. Example: adapter on, not connected and scanning
            // gives bluetooth_stop.
            if (BioMetrIcs.bluetoothAdapter.isEnabled()) {
                if (BioMetrIcs.bluetoothConnected)
                    connectButton.setText(R.string.bluetooth_disconnect);
                else if (BioMetrIcs.scanning)
                    connectButton.setText(R.string.bluetooth_stop);
                else
                    connectButton.setText(R.string.bluetooth_scan);
            } else
                connectButton.setText(R.string.bluetooth_enable);
        } else
            connectButton.setVisibility(View.GONE);
    }

    public static void postHeartRate(String newHeartRate) {
        // Rates posted before any view has created the handler are dropped.
        if (messageHandler != null) {
            Message msgObj = new Message();
            msgObj.obj = newHeartRate;
            // Delivery is queued through the handler, with the rate string carried in obj.
            messageHandler.sendMessage(msgObj);
        }
    }
}
