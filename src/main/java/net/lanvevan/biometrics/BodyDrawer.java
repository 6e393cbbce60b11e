/*
 * Builds two bitmap drawables: a pictogram whose SVG template receives the stored profile's
 * measurements as text, and a somatotype chart laid out in screen-sized pixels. setContext has to
 * run first, since both methods use the activity and resources it stores, and createPictogram
 * reads the profile it keeps in a static field. The pictogram is filled for one unit system,
 * parsed and drawn on white. The chart draws fixed reference ratings, axes and an outline around
 * one origin, then plots each given somatotype from it.
 */
package net.lanvevan.biometrics;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;

import net.lanvevan.biometrics.core.BioMetricsCalc;
import net.lanvevan.biometrics.core.BodyMetricsCalculator;
import net.lanvevan.biometrics.core.Somatotype;

public final class BodyDrawer {
    /**
     * Static, so a later setContext on any instance replaces the profile for all of them;
     * createPictogram dereferences it and throws NullPointerException until some call has set it.
     */
    private static BioMetricsCalc profile;
    Resources resources;
    private Activity activity;

    /**
     * Must precede both create methods: the activity supplies the template, dimensions and window
     * size, and resources is handed to each BitmapDrawable built.
     */
    public final void setContext(BioMetricsCalc profile, Activity activity, Resources resources) {
        BodyDrawer.profile = profile;
        this.activity = activity;
        this.resources = resources;
    }

    /**
     * Returns null when the template cannot be read or parsed or the bitmap cannot be allocated,
     * so callers must cope with a missing drawable.
     */
    public final Drawable createPictogram(boolean isMale, boolean imperial) {
        SVG svg;
        Drawable btm = null;


        try {
            int resId;
            if (isMale) {
                resId = R.drawable.en13402_male;
            } else {
                resId = R.drawable.en13402_female;
            }
            // Every setText below edits this template by tspan id, and all of them come before the
            // parse call further down.
            SvgText template = new SvgText(activity.getResources(), resId);

            // When imperial is true this branch writes pounds and inches; the else branch writes
            // kilograms and centimetres.
            if (imperial) {
                // Pounds come from kilograms times 2.20462262, rounded to the nearest whole
                // number; for 70 kg that is 154.32, so 154 is written. The parse and cast only
                // turn the rounded long back into an int.
                template.setText("tspanMass", "" + (int) (Integer.parseInt( "" + Math.round((profile.vitals.getMassKG() * 2.20462262)))));
                // Lengths are turned into inches by dividing centimetres by 2.54, so 180 cm gives
                // 70.87, and that inch value is what formatStoneRounded receives.
                template.setText("tspanHeight", BodyMetricsCalculator.formatStoneRounded(profile.vitals.getHeightCM() / 2.54));

                template.setText("tspanInsideLeg", BodyMetricsCalculator.formatStoneRounded(profile.vitals.getTm().getInsideLegCM() / 2.54));
                template.setText("tspanSleeve", BodyMetricsCalculator.formatStoneRounded(profile.vitals.getTm().getSleeveLengthCM() / 2.54));

                template.setText("tspanHips", BodyMetricsCalculator.formatStoneRounded(profile.vitals.getCirc().getHipsCircumCM() / 2.54));
                template.setText("tspanWaist", BodyMetricsCalculator.formatStoneRounded(profile.vitals.getCirc().getWaistMinCircumCM() / 2.54));
                template.setText("tspanChest", BodyMetricsCalculator.formatStoneRounded(profile.vitals.getCirc().getChestCircumCM() / 2.54));
                template.setText("tspanNeck", BodyMetricsCalculator.formatStoneRounded(profile.vitals.getCirc().getNeckCircumCM() / 2.54));
                template.setText("tspanBrow", BodyMetricsCalculator.formatStoneRounded(profile.vitals.getCirc().getBrowCircumCM() / 2.54));

                template.setText("tspanUnderBust", BodyMetricsCalculator.formatStoneRounded(profile.vitals.getCirc().getUnderBustCircumCM() / 2.54));
                // The cup text comes from describeChestRatio and is written the same way in both
                // branches, so it does not follow the unit setting.
                template.setText("tspanCup", "" + profile.describeChestRatio());
                template.setText("tspanHand", BodyMetricsCalculator.formatStoneRounded(profile.vitals.getTm().getRightFistCircumCM() / 2.54));
                template.setText("tspanHandLength", BodyMetricsCalculator.formatStoneRounded(profile.vitals.getTm().getRightHandLengthCM() / 2.54));

                template.setText("tspanFoot", BodyMetricsCalculator.formatStoneRounded(profile.vitals.getTm().getRightFootLengthCM() / 2.54));
                template.setText("tspanFootWidth", BodyMetricsCalculator.formatStoneRounded(profile.vitals.getTm().getRightFootWidthCM() / 2.54));

                // Only this branch sets the mass unit; the metric branch leaves that element with
                // whatever text the template resource holds.
                template.setText("tspanMassUnit", "lbs");
            } else {
                // Metric mass, height, leg, sleeve and circumferences are rounded to the nearest
                // whole number, so 70.6 kg is written as 71.
                template.setText("tspanMass", "" + (int) (Integer.parseInt( "" + Math.round((profile.vitals.getMassKG())))));
                template.setText("tspanHeight", "" + (int) (Integer.parseInt( "" + Math.round((profile.vitals.getHeightCM())))));

                template.setText("tspanInsideLeg", "" + (int) (Integer.parseInt( "" + Math.round((profile.vitals.getTm().getInsideLegCM())))));
                template.setText("tspanSleeve", "" + (int) (Integer.parseInt( "" + Math.round((profile.vitals.getTm().getSleeveLengthCM())))));

                template.setText("tspanHips", "" + (int) (Integer.parseInt( "" + Math.round((profile.vitals.getCirc().getHipsCircumCM())))));
                template.setText("tspanWaist", "" + (int) (Integer.parseInt( "" + Math.round((profile.vitals.getCirc().getWaistMinCircumCM())))));
                template.setText("tspanChest", "" + (int) (Integer.parseInt( "" + Math.round((profile.vitals.getCirc().getChestCircumCM())))));
                template.setText("tspanNeck", "" + (int) (Integer.parseInt( "" + Math.round((profile.vitals.getCirc().getNeckCircumCM())))));
                template.setText("tspanBrow", "" + (int) (Integer.parseInt( "" + Math.round((profile.vitals.getCirc().getBrowCircumCM())))));

                template.setText("tspanUnderBust", "" + (int) (Integer.parseInt( "" + Math.round((profile.vitals.getCirc().getUnderBustCircumCM())))));
                template.setText("tspanCup", "" + profile.describeChestRatio());
                // Hand and foot values are cut by the int cast instead of rounded: a 19.8 cm fist
                // becomes 19, where the lines above would write 20.
                template.setText("tspanHand", "" + (int)profile.vitals.getTm().getRightFistCircumCM());
                template.setText("tspanHandLength", "" + (int)profile.vitals.getTm().getRightHandLengthCM());

                template.setText("tspanFoot", "" + (int)profile.vitals.getTm().getRightFootLengthCM());
                template.setText("tspanFootWidth", "" + (int)profile.vitals.getTm().getRightFootWidthCM());
            }

            svg = template.parse();
            // Document size is rounded up to whole pixels, so the bitmap is never smaller than the
            // document; a width of 300.2 becomes 301.
            int w = (int) Math.ceil(svg.getDocumentWidth());
            int h = (int) Math.ceil(svg.getDocumentHeight());


            // ARGB_8888 uses four bytes per pixel, so a 600 by 900 document needs about 2.2 MB; a
            // failed allocation lands in the OutOfMemoryError handler below.
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            canvas.drawColor(Color.WHITE);

            svg.renderToCanvas(canvas);
            btm = new BitmapDrawable(resources, bmp);
        } catch (SVGParseException | IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ex) {
            Log.e("DrawableHelper", "Pictogram - java.lang.OutOfMemoryError");
            ex.printStackTrace();
        }

        // After any caught failure btm still holds its initial null, and that null is what is
        // returned.
        return btm;
    }

    /**
     * Draws on a square bitmap whose side is the longer screen dimension; an empty array yields
     * the chart with no points, and a null array throws when the loop starts.
     */
    public final Drawable createSomatotypeChart(Somatotype[] somatotypes) {
        Point size = new Point();
        activity.getWindow().getWindowManager().getDefaultDisplay().getSize(size);
        int w;
        // Taking the larger side makes the size independent of orientation: 1080 by 1920 and 1920
        // by 1080 both give w = 1920.
        if (size.y > size.x) {
            w = size.y;
        } else {
            w = size.x;
        }
        int hMargin = w / 10;
        int vMargin = w / 10;

        // grid step is computed in whole pixels, then scaled per axis
        float intervalH = (w-hMargin) / 48 * 3.0f;
        // For w = 1920, (1920 - 192) / 48 is 36, so intervalH is 108 and intervalV is 72; for w =
        // 1080, 972 / 48 truncates to 20, giving 60 and 40.
        float intervalV = (w-vMargin) / 48 * 2.0f;
        int x = w / 2;
        // y is the chart origin where 4-4-4 sits, fifteen vertical steps below the top
        // half-margin: 96 + 15 × 72 = 1176 for w = 1920, which puts the top of the vertical axis
        // back at 96.
        int y = (int) (vMargin / 2 + 15 * intervalV);

        // One Paint is reused for everything, so each draw call uses whatever colour, size, width
        // and style the latest setters left; reordering these calls changes the output.
        Paint mPaint = new Paint();
        mPaint.setStyle( Paint.Style.STROKE );
        mPaint.setColor( Color.WHITE );

        // 1) Create a blank bitmap of the requested width and height
        Bitmap bitmap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPaint( mPaint );

        mPaint.setColor( Color.BLUE );
        mPaint.setAntiAlias( true );
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mPaint.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.text_somatotype_refs));

        // Reference ratings sit on a grid around the origin: columns are even multiples of
        // intervalH left or right of x, rows even multiples of intervalV, and each label's left
        // baseline starts at its grid point. With w = 1920, 1-8-1 lands at y - 14 × 72 = 168.
        canvas.drawText("1-7-1", x, y - intervalV * 12, mPaint);

        canvas.drawText("1-8-1", x, y - intervalV * 14, mPaint);

        canvas.drawText("2-7-2", x, y - intervalV * 10, mPaint);

        canvas.drawText("2-6-2", x, y - intervalV * 8, mPaint);

        canvas.drawText("3-6-3", x, y - intervalV * 6, mPaint);

        canvas.drawText("3-5-3", x, y - intervalV * 4, mPaint);

        canvas.drawText("3-4-3", x, y - intervalV * 2, mPaint);
        canvas.drawText("4-4-4", x, y, mPaint);
        canvas.drawText("4-3-4", x, y + intervalV * 2, mPaint);
        canvas.drawText("4-2-4", x, y + intervalV * 4, mPaint);
        canvas.drawText("4-1-4", x, y + intervalV * 6, mPaint);

        canvas.drawText("5-1-5", x, y + intervalV * 8, mPaint);

        canvas.drawText("1-7-3", x + intervalH * 2, y - intervalV * 10, mPaint);
        canvas.drawText("1-6-3", x + intervalH * 2, y - intervalV * 8, mPaint);
        canvas.drawText("1-5-3", x + intervalH * 2, y - intervalV * 6, mPaint);
        canvas.drawText("2-5-4", x + intervalH * 2, y - intervalV * 4, mPaint);
        canvas.drawText("2-4-4", x + intervalH * 2, y - intervalV * 2, mPaint);
        canvas.drawText("2-3-4", x + intervalH * 2, y, mPaint);
        canvas.drawText("3-3-5", x + intervalH * 2, y + intervalV * 2, mPaint);
        canvas.drawText("3-2-5", x + intervalH * 2, y + intervalV * 4, mPaint);
        canvas.drawText("3-1-5", x + intervalH * 2, y + intervalV * 6, mPaint);
        canvas.drawText("4-1-5", x + intervalH * 2, y + intervalV * 8, mPaint);

        canvas.drawText("3-1-7", x + intervalH * 4, y + intervalV * 8, mPaint);
        canvas.drawText("2-1-6", x + intervalH * 4, y + intervalV * 6, mPaint);
        canvas.drawText("2-2-5", x + intervalH * 4, y + intervalV * 4, mPaint);
        canvas.drawText("2-3-5", x + intervalH * 4, y + intervalV * 2, mPaint);
        canvas.drawText("1-3-5", x + intervalH * 4, y, mPaint);
        canvas.drawText("1-4-5", x + intervalH * 4, y - intervalV * 2, mPaint);
        canvas.drawText("1-5-5", x + intervalH * 4, y - intervalV * 4, mPaint);

        canvas.drawText("2-1-8", x + intervalH * 6 , y + intervalV * 8, mPaint);
        canvas.drawText("1-1-7", x + intervalH * 6 , y + intervalV * 6, mPaint);
        canvas.drawText("1-2-7", x + intervalH * 6, y + intervalV * 4, mPaint);
        canvas.drawText("1-3-7", x + intervalH * 6 , y + intervalV * 2, mPaint);

        canvas.drawText("1-2-9", x + intervalH * 8 , y + intervalV * 6, mPaint);
        canvas.drawText("1-1-9", x + intervalH * 8 , y + intervalV * 8, mPaint);

        // The leftmost column is eight horizontal steps left of centre, 960 - 864 = 96 for w =
        // 1920, mirroring the 1-x-9 column at 960 + 864 = 1824.
        canvas.drawText("9-1-1", x - intervalH * 8 , y + intervalV * 8, mPaint);
        canvas.drawText("9-2-1", x - intervalH * 8 , y +  intervalV * 6, mPaint);
        canvas.drawText("9-3-1", x - intervalH * 8 , y +  intervalV * 4, mPaint);
        canvas.drawText("9-4-1", x - intervalH * 8 , y +  intervalV * 2, mPaint);
        canvas.drawText("9-5-1", x - intervalH * 8 , y, mPaint);
        canvas.drawText("9-6-1", x - intervalH * 8 , y +  intervalV * -2, mPaint);
        canvas.drawText("9-7-1", x - intervalH * 8 , y +  intervalV * -4, mPaint);
        canvas.drawText("9-8-1", x - intervalH * 8 , y +  intervalV * -6, mPaint);
        canvas.drawText("9-9-1", x - intervalH * 8 , y +  intervalV * -8, mPaint);

        canvas.drawText("7-1-1", x - intervalH * 6 , y +  intervalV * 6, mPaint);
        canvas.drawText("7-2-1", x - intervalH * 6 , y +  intervalV * 4, mPaint);
        canvas.drawText("7-3-1", x - intervalH * 6 , y +  intervalV * 2, mPaint);
        canvas.drawText("7-4-1", x - intervalH * 6 , y, mPaint);
        canvas.drawText("7-5-1", x - intervalH * 6 , y +  intervalV * -2, mPaint);
        canvas.drawText("7-6-1", x - intervalH * 6 , y +  intervalV * -4, mPaint);
        canvas.drawText("7-7-1", x - intervalH * 6 , y +  intervalV * -6, mPaint);
        canvas.drawText("7-8-1", x - intervalH * 6 , y +  intervalV * -8, mPaint);
        canvas.drawText("7-9-1", x - intervalH * 6 , y +  intervalV * -10, mPaint);

        canvas.drawText("7-1-3", x - intervalH * 4 , y +  intervalV * 8, mPaint);
        canvas.drawText("6-1-2", x - intervalH * 4 , y +  intervalV * 6, mPaint);
        canvas.drawText("6-2-2", x - intervalH * 4 , y +  intervalV * 4, mPaint);
        canvas.drawText("6-3-2", x - intervalH * 4 , y +  intervalV * 2, mPaint);
        canvas.drawText("6-4-2", x - intervalH * 4 , y +  intervalV * 0, mPaint);
        canvas.drawText("5-4-1", x - intervalH * 4 , y +  intervalV * -2, mPaint);
        canvas.drawText("5-5-1", x - intervalH * 4 , y +  intervalV * -4, mPaint);
        canvas.drawText("5-6-1", x - intervalH * 4 , y +  intervalV * -6, mPaint);
        canvas.drawText("5-7-1", x - intervalH * 4 , y +  intervalV * -8, mPaint);
        canvas.drawText("5-8-1", x - intervalH * 4 , y +  intervalV * -10, mPaint);
        canvas.drawText("5-9-1", x - intervalH * 4 , y +  intervalV * -12, mPaint);

        canvas.drawText("6-1-4", x - intervalH * 2 , y +  intervalV * 8, mPaint);
        canvas.drawText("5-1-3", x - intervalH * 2 , y +  intervalV * 6, mPaint);
        canvas.drawText("5-2-3", x - intervalH * 2 , y +  intervalV * 4, mPaint);
        canvas.drawText("5-3-3", x - intervalH * 2, y +  intervalV * 2, mPaint);
        canvas.drawText("5-4-3", x - intervalH * 2 , y +  intervalV * 0, mPaint);
        canvas.drawText("4-4-2", x - intervalH * 2, y +  intervalV * -2, mPaint);
        canvas.drawText("4-5-2", x - intervalH * 2 , y +  intervalV * -4, mPaint);
        canvas.drawText("4-5-3", x - intervalH * 2 , y +  intervalV * -6, mPaint);
        canvas.drawText("3-6-1", x - intervalH * 2 , y +  intervalV * -8, mPaint);
        canvas.drawText("3-7-1", x - intervalH * 2 , y +  intervalV * -10, mPaint);
        canvas.drawText("3-8-1", x - intervalH * 2 , y +  intervalV * -12, mPaint);
        canvas.drawText("3-9-1", x - intervalH * 2 , y +  intervalV * -14, mPaint);



        mPaint.setColor( Color.GRAY );

        mPaint.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.text_somatotype_types));
        // Axis names use fixed pixel offsets of 45 and 120 that do not scale with the screen; the
        // baseline w - vMargin × 0.55 is 1814.4 for w = 1920.
        canvas.drawText("endomorphy", hMargin - 45, (float) (w - vMargin * 0.55), mPaint);
        canvas.drawText("ectomorphy", w - (hMargin + 120), (float) (w - vMargin * 0.55), mPaint);
        mPaint.setTextSkewX(0);
        canvas.drawText("mesomorphy", x, (float) (vMargin * 0.2), mPaint);


        mPaint.setStrokeWidth( 3);

        // The vertical axis and both diagonals cross at the origin: the first diagonal runs from
        // (-8, +8) to (+4, -4) steps and the second from (-6, -6) to (+8, +8), each passing (0,
        // 0).
        canvas.drawLine(x, y + intervalV * 9, x, y - intervalV * 15, mPaint);

        canvas.drawLine(x - intervalH * 8, y + intervalV * 8, x + intervalH * 4, y - intervalV * 4, mPaint);

        canvas.drawLine(x - intervalH * 6, y - intervalV * 6, x + intervalH * 8, y + intervalV * 8, mPaint);

        mPaint.setColor( Color.GRAY );
        // The three quadratic curves meet at the top (x, y - 12 steps) and at the two lower
        // corners (±6 horizontal, +6 vertical steps), forming a rounded triangle. The path is
        // never reset, so each drawPath strokes every curve added so far.
        Path path = new Path();
        path.moveTo(x - intervalH * 6, y + intervalV * 6);
        path.quadTo(x, y + intervalV * 12, x + intervalH * 6, y + intervalV * 6);
        canvas.drawPath(path, mPaint);

        path.moveTo(x, y - intervalV * 12);
        path.quadTo(x - intervalH * 5.5f, y - intervalV * 5.5f, x - intervalH * 6, y + intervalV * 6);
        canvas.drawPath(path, mPaint);

        path.moveTo(x, y - intervalV * 12);
        path.quadTo(x + intervalH * 5.5f, y - intervalV * 5.5f, x + intervalH * 6, y +  intervalV * 6);
        canvas.drawPath(path, mPaint);


        // Each point is offset from the origin by getX horizontal and getY vertical steps; y is
        // subtracted because canvas y grows downward. For w = 1920, getX 2 and getY -1 give (960 +
        // 216, 1176 + 72) = (1176, 1248).
        for (Somatotype s: somatotypes) {
            String point = "  " + s.getBodyType();

            float cX = (float) (s.getX() * intervalH);
            float cY = (float) (s.getY() * intervalV);

            // Colour, size and skew are set again on each pass because the previous pass left the
            // paint red for the circle.
            mPaint.setColor( Color.DKGRAY );
            mPaint.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.text_somatotype_points));
            mPaint.setTextSkewX(0);
            // The two leading spaces in the label push its text right of the circle drawn at the
            // same point.
            canvas.drawText(point,x  + cX, y - cY, mPaint);

            mPaint.setStrokeWidth( 3);
            mPaint.setColor(Color.parseColor("#CD5C5C"));
            mPaint.setStyle( Paint.Style.STROKE);

            // Radius 8 is in pixels and does not scale with the screen.
            canvas.drawCircle(x + cX, y - cY, 8, mPaint);
        }

        return new BitmapDrawable(resources, bitmap);
    }
}
