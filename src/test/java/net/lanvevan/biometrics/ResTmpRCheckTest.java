package net.lanvevan.biometrics;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import java.lang.reflect.Field;
import java.io.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResTmpRCheckTest {
  @Test public void all() throws Exception {
    Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inf = LayoutInflater.from(ctx);
    for (Field f : R.layout.class.getFields()) {
      String n = f.getName();
      if (n.equals("activity_main")) continue;
      if (!new File("src/main/res/layout/" + n + ".xml").exists()) continue;
      try { inf.inflate(f.getInt(null), new FrameLayout(ctx), false); System.out.println("layout ok " + n); }
      catch (Throwable t) { System.out.println("layout FAIL " + n + " " + t); }
    }
    for (Field f : R.xml.class.getFields()) {
      if (f.getName().equals("pref_headers")) continue;
      PreferenceManager.setDefaultValues(ctx, f.getInt(null), true);
    }
    SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(ctx);
    System.out.println("prefs " + p.getAll().size() + " " + p.getAll());
    for (Field f : R.array.class.getFields()) {
      if (!f.getName().endsWith("_titles")) continue;
      String[] t = ctx.getResources().getStringArray(f.getInt(null));
      try { Field v = R.array.class.getField(f.getName().replace("_titles", "_values"));
        String[] vv = ctx.getResources().getStringArray(v.getInt(null));
        if (vv.length != t.length) System.out.println("ARRAY MISMATCH " + f.getName()); } catch (NoSuchFieldException e) {}
    }
    InputStream in = ctx.getResources().openRawResource(R.drawable.en13402_male);
    System.out.println("svg bytes " + in.available());
    com.caverock.androidsvg.SVG svg = com.caverock.androidsvg.SVG.getFromResource(ctx.getResources(), R.drawable.en13402_female);
    try { System.out.println("svg w " + svg.getDocumentWidth()); } catch (Throwable t) { System.out.println("svg FAIL " + t); }
    BufferedReader r = new BufferedReader(new InputStreamReader(ctx.getAssets().open("Q65_derivation_cvd_time_40_1.csv")));
    System.out.println("asset " + r.readLine());
    System.out.println("html " + android.text.Html.fromHtml(ctx.getString(R.string.eula)));
  }
}
