package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One photo album of the device: its name and its image ids, each with a selected flag.
 * Index 0 of both lists is the camera entry (id 0), not a photo.
 */
public final class AlbumData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title;
    public ArrayList imageIds;
    public ArrayList selectedStates;
}
