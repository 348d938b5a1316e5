// Stand-in for the ads SDK's request configuration: a and b are the two child/under-age tags, -1 when unset.
package adtypes;

public class RequestConfiguration {
    public int a = -1;
    public int b = -1;
}
