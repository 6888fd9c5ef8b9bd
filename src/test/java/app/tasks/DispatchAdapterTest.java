/*
 * Robolectric tests that build DispatchAdapter, DeferredTask and WorkerTask directly by kind
 * number and check what each returns or forwards; device features and the installer name are
 * changed on Robolectric shadows between entry checks.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.startapp.sdk.ads.banner.BannerCreator;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.BannerRequest;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.internal.fe;
import com.startapp.sdk.internal.j0;
import com.startapp.sdk.internal.j7;
import com.startapp.sdk.internal.k0_2;
import com.startapp.sdk.internal.n7;
import com.startapp.sdk.internal.zc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import components.ComponentRequest;
import platform.ResultEntry;
import registry.TracedComponent;

// DispatchAdapter's platform-info and traced components, and the ad callbacks.
@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Kind 11 around a ComponentRequest yields a ResultEntry; this returns its value, so entry(2)
     * gives the target SDK.
     */
    private String entry(int kind) {
        return ((ResultEntry) new DispatchAdapter(11, "entry", new ComponentRequest(kind)).get(type -> app)).value;
    }

    @Test
    public void entriesComeFromTheManifestAndTheDevice() {
        // In this environment target and min SDK both read 34.
        assertEquals("34", entry(2));
        assertEquals("34", entry(3));
        // With no device-type feature set, kind 4 gives an empty value.
        assertEquals("", entry(4));
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", entry(4));
        // Watch is still set here, so the television feature takes precedence over watch.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.television", true);
        assertEquals("tv", entry(4));
        assertEquals("", entry(0));
        // The space and slash in the installer name come back as underscores.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "store app/2");
        assertEquals("store_app_2", entry(0));
    }

    @Test
    public void tracedComponentGivesWhatItsFactoryMakes() {
        Object made = new Object();
        // assertSame shows the adapter returns the factory's object itself, not a copy.
        assertSame(made, new DispatchAdapter(0, "traced", new TracedComponent(container -> made)).get(type -> app));
    }

    @Test
    public void eachCallbackReachesTheAdSdk() {
        // Every forwarded callback appends to told, so one list checks all four and their order.
        List<Object> told = new ArrayList<>();
        new DispatchAdapter(0, new BannerRequest(), (BannerRequest.Callback) (creator, message) -> told.add(message)).onFinished(new BannerCreator(), "finished");
        View banner = new View(app);
        // Kind 5 delivers the banner view itself to the listener.
        new DeferredTask(app, (BannerListener) told::add, banner, 5).run();
        Ad ad = new Ad();
        new WorkerTask(app, (AdEventListener) (received, message) -> told.addAll(Arrays.asList(received, message)), ad, "loaded").run();
        assertEquals(Arrays.asList("finished", banner, ad, "loaded"), told);

        fe sdk = new fe();
        k0_2 request = new k0_2();
        new DeferredTask(sdk, request, new j0(), 2).run();
        // Kind 2 stores the very request object on its first argument.
        assertSame(request, sdk.request);
        j7 target = new j7();
        Map<String, String> map = Collections.singletonMap("slot", "top");
        new DeferredTask(target, told, map, 3).run();
        // Kind 3 hands the same map to its target.
        assertSame(map, target.map);
        new DeferredTask(app, "shown", 3, 4).run();
        // Kind 4 must leave 3 stored under the key "shown".
        assertEquals(3, n7.values.get("shown"));
        zc store = new zc();
        new DeferredTask(store, "key", "value", 6).run();
        assertEquals("value", store.value);
    }
}
