/*
 * FullSection whose constructor sets only the title; CListAdapter draws it as the paging row.
 */
package unnamed;

public final class TitleItem extends FullSection{

    TitleItem(String title) {
        this.title = title;
    }

    private static final long serialVersionUID = -7839830289773029825L;
    
}
