/*
 * Plain serializable holder of a timestamp, a label and a count.
 */
package app.location;

import java.io.Serializable;

public final class LocationMeta implements Serializable
{
    public long   timestamp;
    public String label;
    public int    count;
}
