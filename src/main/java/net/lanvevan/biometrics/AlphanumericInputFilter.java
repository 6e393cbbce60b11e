/*
 * Android input filter that accepts an insertion only when every inserted character is an ASCII
 * letter or digit; otherwise the whole inserted text is dropped.
 */
package net.lanvevan.biometrics;

import android.text.InputFilter;
import android.text.Spanned;

final class AlphanumericInputFilter implements InputFilter
 {
   final VitalHistoryEditDialog dialog;



  AlphanumericInputFilter(VitalHistoryEditDialog _dialog)
   {
    dialog = _dialog;
  }



  @Override
  public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
   {
    String ret = null;
    for(int i = start; i < end; i++)
     {
      if(!String.valueOf(source.charAt(i)).matches("^[a-zA-Z0-9]$"))
       {
        ret = ""; break;
       }
     }
    // Null keeps the source as typed, while an empty string rejects the entire range, so pasting
    // "ab-1" inserts nothing rather than "ab1".
    return ret;
  }
 }
