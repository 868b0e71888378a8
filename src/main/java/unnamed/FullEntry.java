/*
 * FullSection that holds only a title; FullListAdapter draws it as the load-more row.
 */
package unnamed;

public final class FullEntry extends FullSection
{

    FullEntry(String title)
    {
        this.title = title;
    }

    private static final long serialVersionUID = 8349953933591718290L;
}
