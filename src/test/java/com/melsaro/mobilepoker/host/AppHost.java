/*
 * All work happens in step(), which ends every public action and is repeated by waitUntil. It
 * advances the paused main looper by the real time since the last step, picks up a new toast,
 * starts queued services, advances downloads, turns queued activity intents into screens, and
 * tears down finished screens. stack mirrors the task's activities in start order, with current as
 * the resumed top, and services maps each service class to its single controller. Background
 * threads only record download results in the concurrent fetched map; everything else is touched
 * from the test thread inside step.
 */
package com.melsaro.mobilepoker.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.IntentService;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.DrawableInflater;
import android.hardware.fingerprint.FingerprintManager;
import android.os.IBinder;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import com.android.internal.graphics.drawable.AnimationScaleListDrawable;
import com.melsaro.mobilepoker.ui.service.GameService;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.LauncherActivity;
import com.melsaro.stubserver.StubPokerServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * Test-side Android host for running the app under Robolectric (PAUSED looper mode) against the
 * stand-in poker server. It does only what Android itself would do, which Robolectric merely
 * records: it creates and starts the services the app starts (one instance per class, an
 * IntentService gets each intent through onStartCommand, handled on its own worker thread), hands
 * a service's binder to bindService, builds the activities the app starts (their intents, extras and
 * the CLEAR_TASK, CLEAR_TOP and SINGLE_TOP flags), resumes the new top screen and pauses, stops and
 * destroys finished ones, and runs the main looper with its clock following real time while the
 * WebSocket client and the message service work on their own threads. At start it creates the
 * manifest's content providers; as the download manager, it fetches each enqueued request's URI
 * into its destination on a thread of its own, then marks the download successful (failed when the
 * fetch fails) and sends ACTION_DOWNLOAD_COMPLETE. Activities of other apps that the app starts
 * (an installer, a browser) are kept in {@link #startedElsewhere()}.
 * <p>
 * Use: {@code AppHost host = new AppHost().start();} (starts the server on 8787 if nothing listens
 * there, then the app from LauncherActivity), {@code host.waitFor(LoginActivity.class, 20)},
 * {@code host.typeText(R.id.input_user_name, "alice")}, {@code host.clickView(R.id.btn_login)},
 * {@link #texts()}, {@link #pump}, {@link #waitUntil}; {@link #stop()} in {@code @After}. The
 * server keeps its state for the whole JVM: tests log in as different users or tolerate it.
 */
public class AppHost {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One controller per service class, in creation order; an entry is removed once a
     * non-IntentService has stopped itself while no connection is bound.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /**
     * Activities not yet destroyed, oldest first; the last one is normally current.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> elsewhere = new ArrayList<>();
    /**
     * Download id to final status, written by fetch threads and drained by download() on the test
     * thread, which is why the map is concurrent.
     */
    private final Map<Long, Integer> fetched = new ConcurrentHashMap<>();
    private ActivityController<? extends Activity> current;
    /**
     * Increases with every start command, so each onStartCommand gets a new start id.
     */
    private int startId;
    /**
     * Time of the last step; the next step idles the looper for the real milliseconds since then,
     * so posted delays expire on wall-clock time.
     */
    private long clock = System.currentTimeMillis();
    /**
     * Number of toasts seen so far; a higher count from ShadowToast means a new toast to capture.
     */
    private int toasts;
    private String toast;
    /**
     * Wall time until which the last toast counts as showing.
     */
    private long toastUntil;

    /** Starts the stand-in server when none listens, then the app as its launcher icon does. */
    public AppHost start() throws Exception {
        // The probe socket is closed at once by try-with-resources; only a refused connection
        // starts a server.
        try (Socket probe = new Socket("localhost", 8787)) {
            probe.getPort();
        } catch (IOException none) {
            StubPokerServer.launch(8787, new File("stubs/poker-server/data.json"));
        }
        // Android creates the manifest's content providers as it starts the app's process; Robolectric does not.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider is created with its manifest info before any activity exists.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // The device has a fingerprint sensor with one finger enrolled; Robolectric's has none.
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        // Android does not call onServiceDisconnected on unbind; Robolectric does unless told.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // A Resources subclass (the app's ThemeManager) loads framework drawable classes through
        // the system class loader: the boot class path on a device, a second unshadowed copy here.
        ReflectionHelpers.<Map<String, Constructor<?>>>getStaticField(DrawableInflater.class, "CONSTRUCTOR_MAP")
                .put(AnimationScaleListDrawable.class.getName(), AnimationScaleListDrawable.class.getConstructor());
        // The same intent the home screen sends for a launcher icon: MAIN, the LAUNCHER category
        // and a new task.
        launch(Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LauncherActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        return this;
    }

    /** The resumed activity, or null when the app shows none. */
    public Activity current() {
        return current == null ? null : current.get();
    }

    /** Waits until an activity of this class is the resumed one and returns it. */
    public <T extends Activity> T waitFor(Class<T> activityClass, double seconds) {
        // The failure message includes the current screen description, so a timeout shows where
        // the app stopped.
        if (!waitUntil(() -> activityClass.isInstance(current()), seconds)) {
            throw new AssertionError("No " + activityClass.getSimpleName() + " within " + seconds
                    + " s; showing " + describe());
        }
        return activityClass.cast(current());
    }

    /** Runs the host until the condition holds or the seconds have passed; returns the condition. */
    public boolean waitUntil(BooleanSupplier condition, double seconds) {
        // The condition is checked before each step, so a condition that already holds returns
        // true without running the host; the deadline is checked only between steps, so one slow
        // step can overrun it.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            step();
        }
        return true;
    }

    /** Runs the host for the seconds given. */
    public void pump(double seconds) {
        // A condition that never holds makes waitUntil run steps until the time is up.
        waitUntil(() -> false, seconds);
    }

    /** Clicks the view with this id on the current screen (its dialogs first), as a finger can. */
    public void clickView(int id) {
        View view = view(id);
        // A disabled or hidden view fails the test instead of being clicked; isShown also requires
        // every ancestor to be visible.
        if (!view.isEnabled() || !view.isShown()) {
            throw new AssertionError("View " + app.getResources().getResourceEntryName(id) + " cannot be clicked");
        }
        view.performClick();
        // Stepping at once lets the click's posted work, and any screen it starts, run before the
        // next call.
        step();
    }

    /**
     * Draws the view with this id once, as the device's next frame would: Robolectric's windows draw
     * nothing, and the table's bet slider hands its value on as it draws.
     */
    public void draw(int id) {
        View view = view(id);
        // Math.max(1, …) because a bitmap needs a positive size, while a view that has not been
        // laid out reports 0 by 0.
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
        step();
    }

    public void typeText(int id, String text) {
        ((TextView) view(id)).setText(text);
        step();
    }

    /** The visible, non-empty texts of the current screen, its dialogs and a toast still showing. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collect(root, texts);
        }
        // The toast captured by step is added for as long as Android would show it.
        if (toast != null && System.currentTimeMillis() < toastUntil) {
            texts.add(toast);
        }
        return texts;
    }

    /** The current activity's class name and texts, for messages and printing. */
    public String describe() {
        return (current() == null ? "no activity" : current().getClass().getSimpleName()) + " " + texts();
    }

    /** The shown view of the tree that has the text, or null. */
    public static View find(View view, String text) {
        return find(view, text, true);
    }

    /** The view of the tree that has the text, shown or (with shown false, e.g. in a closed drawer) merely bound; or null. */
    public static View find(View view, String text, boolean shown) {
        // The text must match exactly; the search is depth-first, so the first match in child
        // order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && (view.isShown() || !shown)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, shown);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The intents of other apps' activities that the app started, oldest first. */
    public List<Intent> startedElsewhere() {
        // The list itself is returned, so it keeps growing as the app starts more activities.
        return elsewhere;
    }

    /** The game service's data, as the bound screens see it. */
    public PokerData pokerData() {
        // Throws NullPointerException when GameService has not been started, since the map then
        // holds no controller for it.
        return ((GameService) services.get(GameService.class).get()).getPokerData();
    }

    /** Destroys the activities and services, so the next test starts clean. */
    public void stop() {
        // Screens are finished and then torn down by one step through the normal path before the
        // services are destroyed, so the screens unbind before their services go.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            controller.get().finish();
        }
        step();
        for (ServiceController<? extends Service> controller : services.values()) {
            controller.destroy();
        }
        services.clear();
        endDownloads();
        // A short final pump lets posted callbacks of the destroyed components and the ended
        // downloads run out.
        pump(0.3);
    }

    /** The device goes away with the test: its downloads end, so the app's progress polls stop. */
    private void endDownloads() {
        DownloadManager downloadManager = app.getSystemService(DownloadManager.class);
        try (Cursor cursor = downloadManager.query(new DownloadManager.Query())) {
            while (cursor.moveToNext()) {
                DownloadManager.Request request = shadowOf(downloadManager).getRequest(cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)));
                shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
            }
        }
    }

    private void step() {
        long now = System.currentTimeMillis();
        // The looper runs for as long as real time has passed, never for a negative span, so timed
        // posts fire roughly as they would on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - clock)));
        clock = now;
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            toast = ShadowToast.getTextOfLatestToast();
            // 3500 and 2000 ms are Android's display times for long and short toasts.
            toastUntil = now + (ShadowToast.getLatestToast().getDuration() == Toast.LENGTH_LONG ? 3500 : 2000);
        }
        // Services started by the work the looper just ran are created before any new screen, so
        // that screen can bind them.
        startServices();
        download();
        List<Intent> started = new ArrayList<>();
        // A screen may start the next one while it is being started itself (its lifecycle runs the looper).
        for (int done = 0; shadowOf(app).peekNextStartedActivity() != null; done = started.size()) {
            // Each intent is inserted at the start of the current batch, which reverses the order
            // they are taken in; the intents of one pass are then started, and starting them may
            // queue more for the next pass.
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(done, intent);
            }
            for (Intent intent : started.subList(done, started.size())) {
                startActivity(intent);
            }
        }
        finishActivities();
        try {
            // Sleeps 20 ms only when nothing was started, so waitUntil does not spin while
            // background threads work, while a chain of screens goes on without delay.
            Thread.sleep(started.isEmpty() ? 20 : 0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void startServices() {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> cls = load(intent).asSubclass(Service.class);
            // A second start of the same class reuses its controller and only delivers another
            // onStartCommand.
            ServiceController<? extends Service> controller = services.get(cls);
            if (controller == null) {
                controller = Robolectric.buildService(cls, intent).create();
                services.put(cls, controller);
                // onBind is called once, at creation, and its binder is registered for the
                // component so that later bindService calls connect to it.
                IBinder binder = controller.get().onBind(intent);
                if (binder != null) {
                    shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
                }
            }
            // The controller's intent is replaced first so that onStartCommand sees the intent of
            // this start, with flags 0 and a new id.
            controller.withIntent(intent).startCommand(0, ++startId);
        }
        // A service that stopped itself is destroyed and dropped only while the app has no bound
        // connection at all; IntentServices are kept. destroy() runs last in the condition and
        // returns its controller, so it is part of the removal.
        services.values().removeIf(controller -> !(controller.get() instanceof IntentService)
                && shadowOf(controller.get()).isStoppedBySelf()
                && shadowOf(app).getBoundServiceConnections().isEmpty() && controller.destroy() != null);
    }

    /** The download manager's part: starts fetching new requests, completes the fetched ones. */
    private void download() {
        DownloadManager downloadManager = app.getSystemService(DownloadManager.class);
        try (Cursor cursor = downloadManager.query(new DownloadManager.Query())) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                DownloadManager.Request request = shadowOf(downloadManager).getRequest(id);
                // A present entry means the fetch thread has finished; removing the entry makes
                // the completion broadcast go out exactly once.
                Integer status = fetched.remove(id);
                if (status != null) {
                    shadowOf(request).setStatus(status);
                    // setPackage limits the broadcast to the app's own receivers.
                    app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                            .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id).setPackage(app.getPackageName()));
                } else if (shadowOf(request).getStatus() == 0) { // just enqueued: Robolectric gives it no status
                    // Marked RUNNING first, so the next step does not start a second fetch for the
                    // same id.
                    shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
                    new Thread(() -> fetched.put(id, fetch(shadowOf(request).getUri().toString(),
                            new File(shadowOf(request).getDestination().getPath())))).start();
                }
            }
        }
    }

    private static int fetch(String url, File destination) {
        // The destination's directories are created first, since Files.copy does not create them.
        destination.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return DownloadManager.STATUS_SUCCESSFUL;
        } catch (IOException e) {
            return DownloadManager.STATUS_FAILED;
        }
    }

    private void startActivity(Intent intent) {
        // An intent with no component counts as another app's intent, even if one of the app's
        // activities could handle it.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            elsewhere.add(intent);
            return;
        }
        Class<? extends Activity> cls = load(intent).asSubclass(Activity.class);
        int flags = intent.getFlags();
        // Both NEW_TASK and CLEAR_TASK have to be set to clear the task; CLEAR_TASK alone has no
        // effect here.
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        int top = stack.size() - 1;
        if ((flags & clearTask) == clearTask) {
            stack.forEach(controller -> controller.get().finish());
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // top walks down to the newest activity of the target class, and ends at -1 when there
            // is none.
            while (top >= 0 && !cls.isInstance(stack.get(top).get())) {
                top--;
            }
            // Example: with stack A, B, C and CLEAR_TOP for A, B and C are finished, and A as well
            // unless SINGLE_TOP is set; when there is no A, nothing is finished.
            for (int i = top < 0 ? stack.size() : top + (singleTop ? 1 : 0); i < stack.size(); i++) {
                stack.get(i).get().finish();
            }
        }
        // Without CLEAR_TOP, top is the last activity, so SINGLE_TOP reuses it only when it is
        // already of this class; an instance that is finishing is never reused.
        if (singleTop && top >= 0 && cls.isInstance(stack.get(top).get()) && !stack.get(top).get().isFinishing()) {
            // Delivers onNewIntent to the existing screen instead of creating another one.
            stack.get(top).newIntent(intent);
            return;
        }
        launch(Robolectric.buildActivity(cls, intent));
    }

    /** Pauses the old top, builds the new one; services it starts in onCreate exist before it binds. */
    private void launch(ActivityController<? extends Activity> controller) {
        if (current != null) {
            // The old top pauses before the new one is created, and stops only after the new one
            // is visible.
            current.pause();
        }
        controller.create();
        startServices();
        controller.start().postCreate(null).resume().visible();
        if (current != null) {
            current.stop();
        }
        stack.add(controller);
        current = controller;
    }

    private void finishActivities() {
        // Iterates over a copy because finished controllers are removed from stack inside the
        // loop.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            if (controller.get().isFinishing()) {
                stack.remove(controller);
                if (controller == current) {
                    controller.pause();
                    current = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                    if (current != null) {
                        // The next activity down becomes current and is restarted and resumed
                        // before the finished one stops.
                        current.restart().resume();
                        // Android stops the finished screen once the new top is idle: its service bind has come back.
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                    controller.stop();
                }
                // Every finished activity is destroyed, whether or not it was on top.
                controller.destroy();
            }
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Only shown windows of the current activity count: its decor view, or a window such
            // as a dialog whose context unwraps to it.
            if (current != null && root.isShown() && (root == current.get().getWindow().getDecorView()
                    || owner(root.getContext()) == current.get())) {
                // Inserted at the front, so later windows, which lie on top, are searched first by
                // view() and texts().
                roots.add(0, root);
            }
        }
        return roots;
    }

    private static Activity owner(Context context) {
        // Unwraps ContextWrappers until an Activity or a plain context is reached; the latter
        // gives null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private View view(int id) {
        for (View root : roots()) {
            // The first root that holds the id wins, so a dialog's view hides a view with the same
            // id on the screen beneath.
            View view = root.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("No view " + app.getResources().getResourceEntryName(id) + " on " + describe());
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            // Password fields report their masked text, as the screen shows it, rather than what
            // was typed.
            texts.add((text.getTransformationMethod() instanceof PasswordTransformationMethod
                    ? text.getTransformationMethod().getTransformation(text.getText(), text) : text.getText()).toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static Class<?> load(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown unchecked, which fails the test at the start call.
            throw new IllegalStateException(e);
        }
    }
}
