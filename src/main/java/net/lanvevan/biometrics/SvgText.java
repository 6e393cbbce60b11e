package net.lanvevan.biometrics;

import android.content.res.Resources;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An SVG document held as text, so that the text of its tspan elements can be set before it is
 * parsed; androidsvg has no public call that changes the text of a parsed document.
 */
final class SvgText {
    private String text;

    SvgText(Resources resources, int resId) throws IOException {
        InputStream in = resources.openRawResource(resId);
        try {
            text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
    }

    /** Sets the text of the tspan element with the given id. */
    void setText(String tspanId, String value) {
        String escaped = value.replace("&", "&amp;").replace("<", "&lt;");
        text = text.replaceAll("(<tspan[^>]*\\bid=\"" + Pattern.quote(tspanId) + "\"[^>]*>)[^<]*(</tspan>)",
                "$1" + Matcher.quoteReplacement(escaped) + "$2");
    }

    SVG parse() throws SVGParseException {
        return SVG.getFromString(text);
    }
}
