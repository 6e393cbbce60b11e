/*
 * Holds one stored vital: an id, a key, a text value and a timestamp in milliseconds. Its helpers
 * reset the timestamp to now and format it as a compact, sortable string.
 */
package net.lanvevan.biometrics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class VitalRecord
 {
   /**
    * A single formatter is shared by every record; fields run from year down to milliseconds, so
    * text order matches time order.
    */
   public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmssSSS");

   Integer id;
    String key;
     String value;
      Long timestamp;



  public VitalRecord(Integer _id, String _key, String _value, long _timestamp)
   {
    id = _id;
    key = _key;
    value = _value;
    timestamp = _timestamp;
   }



  public VitalRecord()
   {
    //Empty record with default values
    id = 0;
    key = "";
    value = "";
    // The default timestamp is the record's creation time in epoch milliseconds.
    timestamp = new Date().getTime();
   }



  public final void updateTimestamp()
   {
    Calendar cal = Calendar.getInstance();
    cal.setTime(new Date());
    timestamp = cal.getTimeInMillis();
   }



  public final String formatTimestamp()
   {
    // format(Object) takes the Long as epoch milliseconds.
    return DATE_FORMAT.format(timestamp);
   }



  @Override
  public final String toString()
   {
    return "{id:" + id + ",key:'" + key + "',value:'" + value + "',timestamp:" + timestamp + ",ts:'" + formatTimestamp() + "'}";
   }
 }
