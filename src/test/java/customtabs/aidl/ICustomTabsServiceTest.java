/*
 * Checks the wire format of a Binder proxy. A local Binder stands in as the remote service, and
 * each of the proxy's three calls must arrive under its expected transaction code, with its
 * arguments in the expected order.
 */
package customtabs.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.support.customtabs.ICustomTabsCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ICustomTabsServiceTest {

    /** The service side: checks the token and records each call's code and arguments. */
    static class Service extends Binder {
        /**
         * A flat log of each call's code followed by what was read; the test compares it with one
         * expected list, so order matters.
         */
        final List<Object> calls = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws SecurityException unless the parcel starts with this interface token, so a
            // proxy that writes another descriptor fails before anything is recorded.
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            calls.add(code);
            if (code == 4) {
                calls.add(data.readStrongBinder());
                // An int 1 before a parcelable marks it non-null; the Uri and the Bundle each
                // follow one.
                assertEquals(1, data.readInt());
                calls.add(Uri.CREATOR.createFromParcel(data));
                assertEquals(1, data.readInt());
                calls.add(Bundle.CREATOR.createFromParcel(data).getString("k"));
                calls.add(data.createTypedArrayList(Bundle.CREATOR).get(0).getInt("i"));
            } else if (code == 3) {
                calls.add(data.readStrongBinder());
            } else {
                // Any code other than 4 or 3, here 2, is read as a single long.
                calls.add(data.readLong());
            }
            // No exception, then 1 as the boolean result; this is what lets each proxy call return
            // true.
            reply.writeNoException();
            reply.writeInt(1);
            return true;
        }
    }

    static class Callback extends ICustomTabsCallback.Stub {
        public void onNavigationEvent(int event, Bundle extras) {}
        public void extraCallback(String name, Bundle args) {}
        public void onMessageChannelReady(Bundle extras) {}
        public void onPostMessage(String message, Bundle extras) {}
        public void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) {}
        public Bundle extraCallbackWithResult(String name, Bundle args) { return null; }
    }

    @Test
    public void proxyWritesTokenAndArgumentsUnderItsCodes() throws Exception {
        Service service = new Service();
        ICustomTabsService.a.a_2 proxy = new ICustomTabsService.a.a_2(service);
        Callback callback = new Callback();
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Bundle item = new Bundle();
        item.putInt("i", 7);
        Uri page = Uri.parse("https://example.org/page");

        assertTrue(proxy.r(callback, page, extras, List.of(item)));
        assertTrue(proxy.s(callback));
        assertTrue(proxy.Q(42L));
        // Trace: the first call logs 4, the binder, the Uri, the extras' "v" and the item's 7; the
        // second logs 3 and the binder; the third logs 2 and 42.
        assertEquals(List.of(4, callback, page, "v", 7, 3, callback, 2, 42L), service.calls);
    }
}
