/*
 * BaseItem built from a text string, which the constructor stores as its title.
 */
package unnamed;

public final class TextItem extends BaseItem{

    TextItem(String text) {
        title = text;
    }

    private static final long serialVersionUID = -2381610036765268920L;
    
}
