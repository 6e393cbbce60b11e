/*
 * Input filter that lets an insertion through only when each character is an uppercase A, C, G or
 * T, or a hyphen; any other character voids the whole insertion.
 */
package net.lanvevan.biometrics;

import android.text.InputFilter;
import android.text.Spanned;

final class BaseSequenceInputFilter implements InputFilter
 {
   final VitalHistoryEditDialog dialog;



  BaseSequenceInputFilter(VitalHistoryEditDialog _dialog)
   {
    dialog = _dialog;
  }



  @Override
  public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
   {
    String ret = null;
    for(int i = start; i < end; i++)
     {
      // Lowercase letters fail this match, so typing "a" inserts nothing.
      if(!String.valueOf(source.charAt(i)).matches("^[ACGT-]$"))
       {
        ret = ""; break;
       }
     }
    return ret;
  }
 }
