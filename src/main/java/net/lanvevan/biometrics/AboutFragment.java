/*
 * Builds an About screen with the app name, the version from PackageInfo, the about and EULA
 * strings and a +1 button. The inflated view is kept in a field and reused on later onCreateView
 * calls. The static button reference set there is set up and shown in onResume, so onCreateView
 * must run first.
 */
package net.lanvevan.biometrics;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.plus.PlusOneButton;

public class AboutFragment extends Fragment {
    private static PlusOneButton plusOneButton;
    View aboutView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Without a container there is nothing to attach to, so no view is created.
        if (null == container) {
            return null;
        }
        // The view is built once and reused, but it is first detached from its earlier parent,
        // because a View can have only one parent and adding it again would throw.
        if (aboutView != null) {
            ViewGroup parent = (ViewGroup) aboutView.getParent();
            if (parent != null) {
                parent.removeView(aboutView);
            }
            return aboutView;
        } else {
            // The returned string is appended after the line break unless it is null or the
            // literal text "null"; in those cases only the break is added.
            String markup = com.google.android.gms.common.b.c(getActivity().getApplicationContext());
            String gms = "<br />";
            if (markup != null && !markup.equals("null")) {
                gms = gms + markup;
            }
            aboutView = inflater.inflate(R.layout.fragment_about, container, false);
            TextView about1 = (TextView) aboutView.findViewById(R.id.about_text1);
            about1.setText(Html.fromHtml("<h1>" + getString(R.string.app_name) + " v " + getPackageInfo().versionName + "</h1>" + getString(R.string.about_markup) + getString(R.string.eula) + gms));
            plusOneButton = (PlusOneButton) aboutView.findViewById(R.id.plus_one_button_about);
            return aboutView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // plusOneButton is static and assigned only in onCreateView, so this depends on that call
        // having run; checkState throws if the button's context is not an Activity.
        boolean z = plusOneButton.getContext() instanceof Activity;
        com.google.android.gms.common.internal.Preconditions.checkState(z, "To use this method, the PlusOneButton must be placed in an Activity. Use initialize(String, OnPlusOneClickListener).");
        plusOneButton.url = "https://play.google.com/store/apps/details?id=net.lanvevan.biometrics";
        plusOneButton.activityRequestCode = 0;
        plusOneButton.showButton(plusOneButton.getContext());
    }

    private PackageInfo getPackageInfo() {
        try {
            return getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
