/*
 * Shows help text written as HTML markup in a string resource. The inflated view is kept and
 * returned again on later calls, after it is removed from its old parent.
 */
package net.lanvevan.biometrics;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class HelpFragment extends Fragment {

	View helpView;
	 
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A null container means the fragment has no place in the layout, so no view is made.
		if (container == null) {
            return null;
        } else if (helpView != null) {
        	ViewGroup parent = (ViewGroup) helpView.getParent();
            if (parent != null) {
            	// A view can have only one parent, so the cached view must be detached before it
            	// is returned for reattachment.
            	parent.removeView(helpView);
            }
        } else {
        	helpView = inflater.inflate(R.layout.fragment_help, container, false);
    		TextView statusText1 = (TextView) helpView.findViewById(R.id.help_text1);
    		// Html.fromHtml turns the markup into styled text for the TextView.
    		statusText1.setText(Html.fromHtml(getString(R.string.help_markup)));
    	}
		return helpView;
    }
	
}
