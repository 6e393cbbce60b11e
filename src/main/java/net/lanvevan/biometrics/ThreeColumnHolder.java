package net.lanvevan.biometrics;

import android.widget.TextView;

/**
 * View holder used to display three columns of data in a listview.
 */
final class ThreeColumnHolder
 {
  /**
   * Cached child views of one row, stored in that row's tag.
   */
  public TextView column1;
   public TextView column2;
    public TextView column3;
 }
