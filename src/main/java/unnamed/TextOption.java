/*
 * A text entry with a checked flag; checked takes the constructor's third argument.
 */
package unnamed;

public final class TextOption {
    public String text = "";
    public boolean checked = false;

    public TextOption(String t, boolean ischeckbox, boolean ishow) {
        text = t;
        checked = ishow;
    }
}
