/*
 * Declares one accessor for types that can report an Icon.
 */
package app.survey3;

import icons.Icon;

public interface HasIcon {

    Icon getIcon();
}
