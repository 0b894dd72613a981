/*
 * Declares a Map subtype with its own nested Entry interface for key and value access.
 */
package org.elmetec.util;

import java.util.Map;

public interface BMap extends Map
{
  public static interface Entry
  {
    public Object getKey();

    public Object getValue();

    public Object setValue(Object obj);

    public boolean equals(Object obj);

    public int hashCode();
  }
}
