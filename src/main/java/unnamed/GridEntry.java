package unnamed;

/**
 * ListItem that carries only a title. The fixed serialVersionUID keeps the serialized form stable.
 */
public final class GridEntry extends ListItem
{

    GridEntry(String title)
    {
        this.title = title;
    }

    private static final long serialVersionUID = 993108215512626027L;
}
