/*
 * Adapts one object to three callback interfaces; the kind set at construction and the two stored
 * objects decide what each callback does. As a TaskProvider, kind 11 answers a ComponentRequest
 * with a name/value ResultEntry read from the Context in the container, and any other kind wraps a
 * component factory call in a systrace section. As a ResultCallback, each kind relays a finished
 * Task to a TaskListener through one of AnalyticsManager's two static relays. onFinished ignores
 * kind and passes the creator and string to BannerRequest.a together with the stored request and
 * callback.
 */
package app.tasks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;
import com.startapp.sdk.ads.banner.BannerCreator;
import com.startapp.sdk.ads.banner.BannerRequest;

import components.ComponentContainer;
import components.ComponentRequest;
import platform.ResultEntry;
import async.Task;
import async.TaskProvider;
import registry.ResultCallback;
import registry.TracedComponent;
import checks.Checks;

public final class DispatchAdapter implements TaskProvider, BannerRequest.Callback, ResultCallback {

    // Selects which of the merged behaviors this instance performs.
    public final int kind;
    /**
     * What these hold is set by kind. For kind 11 they are a name and a ComponentRequest; for
     * other get() kinds, a section name and a TracedComponent. For onComplete they are an
     * AnalyticsManager and a TaskListener, and for onFinished a BannerRequest and a callback.
     */
    public final Object first;
    public final Object second;

    public DispatchAdapter(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object get(ComponentContainer componentContainer) {
        ResultEntry resultEntry;
        switch (this.kind) {
            case 11:
                String name = (String) this.first;
                ComponentRequest componentRequest = (ComponentRequest) this.second;
                // The Context is fetched from the container on every call, so each answer reflects
                // the current ApplicationInfo and PackageManager.
                Context context = (Context) componentContainer.get(Context.class);
                // The request's own kind, not this adapter's, picks the value: 2 the target SDK, 3
                // the minimum SDK, 4 the device type, and anything else the installer package.
                switch (componentRequest.kind) {
                    case 2:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // A null ApplicationInfo gives an empty value instead of failing;
                        // otherwise the int is stored as its decimal string.
                        resultEntry = new ResultEntry(name, applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "");
                        break;
                    case 3:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        resultEntry = new ResultEntry(name, applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : "");
                        break;
                    case 4:
                        // The checks run in order and the first feature found wins, so a device
                        // reporting both television and watch is labeled "tv". With none of the
                        // four features, the value stays empty.
                        String deviceType = "";
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            deviceType = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            deviceType = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            deviceType = "auto";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            deviceType = "embedded";
                        }
                        resultEntry = new ResultEntry(name, deviceType);
                        break;
                    default:
                        // A null installer name yields an empty value; a non-null name is passed
                        // through FirebaseCommonRegistrar.a before it is stored.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            resultEntry = new ResultEntry(name, FirebaseCommonRegistrar.a(installerPackageName));
                            break;
                        }
                        resultEntry = new ResultEntry(name, "");
                        break;
                }
                return resultEntry;
            default:
                String sectionName = (String) this.first;
                TracedComponent tracedComponent = (TracedComponent) this.second;
                try {
                    // The finally closes the section even when the factory throws, which keeps
                    // begin and end paired on this thread.
                    Trace.beginSection(sectionName);
                    return tracedComponent.factory.get(componentContainer);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Kinds 2 and 5 go to relayCompletion; every other kind (0, 1, 3, 4, 6, 7, 8 and the
        // default) goes to relayResult. For example, kind 5 calls relayCompletion(task, listener).
        switch (this.kind) {
            case 0: {
                AnalyticsManager analyticsManager = (AnalyticsManager) this.first;
                TaskListener taskListener = (TaskListener) this.second;
                // requireParameter checks task first. getClass() then throws NullPointerException
                // if the stored manager is null, even though the static relay that follows is not
                // passed the manager.
                Checks.requireParameter("task", task);
                analyticsManager.getClass();
                AnalyticsManager.relayResult(task, taskListener);
                return;
            }
            case 1: {
                AnalyticsManager analyticsManager = (AnalyticsManager) this.first;
                TaskListener taskListener = (TaskListener) this.second;
                Checks.requireParameter("task", task);
                analyticsManager.getClass();
                AnalyticsManager.relayResult(task, taskListener);
                return;
            }
            case 2: {
                AnalyticsManager analyticsManager = (AnalyticsManager) this.first;
                TaskListener taskListener = (TaskListener) this.second;
                Checks.requireParameter("task", task);
                analyticsManager.getClass();
                AnalyticsManager.relayCompletion(task, taskListener);
                return;
            }
            case 3: {
                AnalyticsManager analyticsManager = (AnalyticsManager) this.first;
                TaskListener taskListener = (TaskListener) this.second;
                Checks.requireParameter("task", task);
                analyticsManager.getClass();
                AnalyticsManager.relayResult(task, taskListener);
                return;
            }
            case 4: {
                AnalyticsManager analyticsManager = (AnalyticsManager) this.first;
                TaskListener taskListener = (TaskListener) this.second;
                Checks.requireParameter("task", task);
                analyticsManager.getClass();
                AnalyticsManager.relayResult(task, taskListener);
                return;
            }
            case 5: {
                AnalyticsManager analyticsManager = (AnalyticsManager) this.first;
                TaskListener taskListener = (TaskListener) this.second;
                Checks.requireParameter("task", task);
                analyticsManager.getClass();
                AnalyticsManager.relayCompletion(task, taskListener);
                return;
            }
            case 6: {
                AnalyticsManager analyticsManager = (AnalyticsManager) this.first;
                TaskListener taskListener = (TaskListener) this.second;
                Checks.requireParameter("task", task);
                analyticsManager.getClass();
                AnalyticsManager.relayResult(task, taskListener);
                return;
            }
            case 7: {
                AnalyticsManager analyticsManager = (AnalyticsManager) this.first;
                TaskListener taskListener = (TaskListener) this.second;
                Checks.requireParameter("task", task);
                analyticsManager.getClass();
                AnalyticsManager.relayResult(task, taskListener);
                return;
            }
            case 8: {
                AnalyticsManager analyticsManager = (AnalyticsManager) this.first;
                TaskListener taskListener = (TaskListener) this.second;
                Checks.requireParameter("task", task);
                analyticsManager.getClass();
                AnalyticsManager.relayResult(task, taskListener);
                return;
            }
            default: {
                AnalyticsManager analyticsManager = (AnalyticsManager) this.first;
                TaskListener taskListener = (TaskListener) this.second;
                Checks.requireParameter("task", task);
                analyticsManager.getClass();
                AnalyticsManager.relayResult(task, taskListener);
                return;
            }
        }
    }

    @Override
    public final void onFinished(BannerCreator bannerCreator, String str) {
        // Kind is ignored here; the stored objects must be a BannerRequest and a
        // BannerRequest.Callback, otherwise the casts throw ClassCastException.
        BannerRequest.a((BannerRequest) this.first, (BannerRequest.Callback) this.second, bannerCreator, str);
    }
}
