/*
 * Holds a title and content pair; the view argument is accepted but not stored.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.ActionView;

public final class TextPair {

    public String title;

    public String content;

    public TextPair (ActionView view, String title, String content)
    {
        this.title = title;
        this.content = content;
    }
}
