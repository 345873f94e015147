/*
 * Holds a longitude, latitude and fix time, filled from a Location or a JSON object and written
 * back to JSON under lng, lat and gps_time. The static helpers persist newer locations into
 * SharedPreferences. The boolean helper compares the fix time against last_gps_change_time and
 * saves it. The editor helper, only when com.umeng.a.j.d is true, then writes the coordinates and
 * time.
 */
package com.umeng.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public final class o
  implements g
{
  public double a;
  public double b;
  public long c;

  public o()
  {
  }

  public o(Location location)
  {
    if (location != null)
    {
      // A null location leaves all three fields at zero, which a() reports as empty.
      this.a = location.getLongitude();
      this.b = location.getLatitude();
      this.c = location.getTime();
    }
  }

  public static SharedPreferences.Editor a(Context context, SharedPreferences preferences)
  {
    SharedPreferences.Editor editor = null;
    // Returns null when the check is off or the location is not newer; otherwise it returns the
    // editor after committing.
    if (com.umeng.a.j.d)
    {
      Location location = com.umeng.common.b_2.g(context);
      if (a(location, preferences))
      {
        editor = preferences.edit();
        // Stored as floats, so the coordinates lose precision compared with the double fields.
        editor.putFloat("lng", (float)location.getLongitude());
        editor.putFloat("lat", (float)location.getLatitude());
        editor.putLong("gps_time", location.getTime());
        editor.commit();
      }
    }
    return editor;
  }

  // Records the fix time and returns true when the location is newer than the last stored change.
  static boolean a(Location location, SharedPreferences preferences)
  {
    boolean changed;
    // Example: stored time 1000 and fix time 1500 store 1500 and return true. Repeating the same
    // fix returns false, so each new fix is written only once.
    if ((location != null) && (location.getTime() > preferences.getLong("last_gps_change_time", 0L)))
    {
      preferences.edit().putLong("last_gps_change_time", location.getTime()).commit();
      changed = true;
    }
    else
    {
      changed = false;
    }
    return changed;
  }

  @Override
  public final void a(JSONObject object)
    throws JSONException
  {
    object.put("lng", this.a);
    object.put("lat", this.b);
    object.put("gps_time", this.c);
  }

  @Override
  public final boolean a()
  {
    // A point at exactly 0,0 with time 0 counts as empty.
    return (this.a != 0.0D) || (this.b != 0.0D) || (this.c != 0L);
  }

  public final void b(JSONObject object)
    throws JSONException
  {
    // Missing keys leave the matching fields unchanged.
    if (object != null)
    {
      if (object.has("lng"))
        this.a = object.getDouble("lng");
      if (object.has("lat"))
        this.b = object.getDouble("lat");
      if (object.has("gps_time"))
        this.c = object.getLong("gps_time");
    }
  }
}
