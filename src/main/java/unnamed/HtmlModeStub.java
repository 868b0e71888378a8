/*
 * Its constructor accepts the browser activity but neither stores nor uses it.
 */
package unnamed;

import www.ml43jianfei.client1088793.HtmlModeActivity;

public final class HtmlModeStub {

    public HtmlModeStub(final HtmlModeActivity activity) {
    }

}
