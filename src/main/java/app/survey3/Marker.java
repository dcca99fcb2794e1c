/*
 * An empty interface: implementing it adds the Marker type but no methods.
 */
package app.survey3;

public interface Marker {
}
