/*
 * A named property whose tagsText holds its tag names joined by "/".
 */
package unnamed;

import java.io.Serializable;

public class PropertyItem implements Serializable {

    public String name;
    public String tagsText;
}
