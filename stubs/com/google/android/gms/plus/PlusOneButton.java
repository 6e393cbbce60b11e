// Stand-in for Google Play services (not the real library): the +1 button, a social service
// behind Google sign-in that is not rebuilt. It shows a plain "+1" label.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlusOneButton extends FrameLayout {
    /** URL to +1 and activity request code. */
    public String url;
    public int activityRequestCode;

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the button. */
    public void showButton(Context context) {
        if (getChildCount() == 0) {
            TextView label = new TextView(context);
            label.setText("+1");
            addView(label);
        }
    }
}
