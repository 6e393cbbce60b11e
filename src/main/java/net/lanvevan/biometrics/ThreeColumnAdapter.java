package net.lanvevan.biometrics;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * List 3 columns of data in a ListView. First (left) column and second (middle) column
 * contain text; entries ending in ':' are shown as headings. The third (right) column
 * contains dates represented as longs, and is displayed only if the long argument supplied is > 0.
 */
public final class ThreeColumnAdapter extends ArrayAdapter
 {
  private final Activity activity;
   private final ArrayList firstColumn;
    private final ArrayList secondColumn;
    private final ArrayList timestamps; //Shown only if >0; 0 blanks the column.



  /**
   * firstColumnData fills the first column. secondColumnData fills the second and is also the
   * adapter's backing list, so its size sets the row count.
   */
  public ThreeColumnAdapter(Activity activity, ArrayList firstColumnData, ArrayList secondColumnData, ArrayList timestampData)
   {
    super(activity, R.layout.listview_threecol, secondColumnData);
    this.activity = activity;
    firstColumn = firstColumnData;
    secondColumn = secondColumnData;
    timestamps = timestampData;
   }



  @Override
  public final View getView(int position, View row, ViewGroup parent)
   {
    ThreeColumnHolder holder;

    // Recycled rows reuse the holder from the tag. A null entry below leaves the previous row's
    // text and style in place.
    if(row == null)
     {
      row = activity.getLayoutInflater().inflate(R.layout.listview_threecol, parent, false);
      holder = new ThreeColumnHolder();
      holder.column1 = (TextView)row.findViewById(R.id.Col1);
      holder.column2 = (TextView)row.findViewById(R.id.Col2);
      holder.column3 = (TextView)row.findViewById(R.id.Col3);
      row.setTag(holder);
     }
    else
     {
      holder = (ThreeColumnHolder)row.getTag();
     }

    // Bounded by the second column only; the first column and timestamps must be at least as long.
    if(position < secondColumn.size() && position >= 0)
     {
      //First column always holds text
      if(firstColumn.get(position) != null)
       {
        holder.column1.setText((String)firstColumn.get(position));
        if(((String)firstColumn.get(position)).endsWith(":"))
         {
          holder.column1.setTextAppearance(activity, R.style.listHeading);
         }
        else
         {
          holder.column1.setTextAppearance(activity, R.style.normalText);
         }
       }

      if(secondColumn.get(position) != null)
       {
        holder.column2.setText((String)secondColumn.get(position));
        if(((String)secondColumn.get(position)).endsWith(":"))
         {
          holder.column2.setTextAppearance(activity, R.style.listHeading);
         }
        else
         {
          holder.column2.setTextAppearance(activity, R.style.normalText);
         }
       }


      //Check whether we have a value for the `long` we use to display the third column; treat 0 as 'no-display'.
      if((Long)timestamps.get(position) > 0)
       {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        holder.column3.setText(formatter.format(timestamps.get(position)));
       }
      else if((Long)timestamps.get(position) == 0) //Blank it out
       {
        // A space rather than empty text keeps the column's height.
        holder.column3.setText(" ");
       }
     }

    return row;
   }
 }
