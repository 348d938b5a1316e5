/*
 * Serializable, mutable record of one location, with coordinates and altitude kept as strings,
 * along with address parts, a date, a note, an enabled flag and an elapsed value. The full
 * constructor fills the data fields and sets the defaults; the empty one leaves every field at its
 * Java default.
 */
package app.location;

import java.io.Serializable;

public final class MyLocation implements Serializable
{
    public String name;
    public String latitude;
    public String longitude;
    public String altitude;
    public String address;
    public String date;
    public String note;
    public boolean enabled;
    public long elapsed;

    /**
     * Because meta is transient, it is null after deserialization until set again.
     */
    public transient LocationMeta meta;   // not stored: resolved from elapsed (the group id) on each load
    public String country;                // 国家
    public String province;               // 省，州
    public String city;                   // 城市
    /**
     * The parameters mix coordinate and region strings, and every one is a String, so swapped
     * arguments still compile. Name and note start empty.
     */
    public MyLocation(String latitude, String country, String longitude, String province, String altitude,
                    String date, String city, String address) {
        this.name                   = "";
        this.latitude               = latitude;
        this.country                = country;
        this.longitude              = longitude;
        this.province               = province;
        this.altitude               = altitude;
        this.date                   = date;
        this.city                   = city;
        this.address                = address;
        this.note                   = "";
        this.enabled                = true;
        this.elapsed                = 0;
    }

    public MyLocation() {}

    @Override
    public String toString() {
        // Only name, coordinates, altitude, date and address are printed.
        return "MyLocation{" +
                "name='" + name + '\'' +
                "latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", altitude='" + altitude + '\'' +
                ", date='" + date + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
