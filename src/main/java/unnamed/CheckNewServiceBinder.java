/*
 * A plain Binder subclass whose constructor takes a CheckNewService and adds no methods or state.
 */
package unnamed;

import android.os.Binder;

import www.ml43jianfei.client1088793.CheckNewService;

public final class CheckNewServiceBinder extends Binder {

    public CheckNewServiceBinder(CheckNewService service) {
        super();
    }
}
