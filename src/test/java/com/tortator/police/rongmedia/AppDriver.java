package com.tortator.police.rongmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tortator.police.rongmedia.view.activity.LoginActivity;
import com.tortator.police.rongmedia.view.activity.MainActivity;

import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import stub.server.StubServer;

/** Drives the app on the Robolectric host the way a user would, against the stand-in backend on 127.0.0.1. */
public final class AppDriver {
    /**
     * The port outlives each server: the first start gets 0, and every restart asks for the port
     * the previous server had.
     */
    private static StubServer server;
    private static int port;

    private AppDriver() {
    }

    /** Starts the stand-in backend with its seed data (anew for each test) and points the app at it. */
    public static StubServer startServer() throws Exception {
        // The previous test's server is stopped so that its port is free and its saved data is
        // gone.
        if (server != null) server.stop();
        server = StubServer.start(port);
        port = server.port();
        System.setProperty("api.base.url", server.url());
        return server;
    }

    /**
     * Runs the main looper a frame at a time until the condition holds: network answers arrive on other threads, and
     * timed work (pull-to-refresh headers, delayed refreshes, the first layout) happens only while its clock moves.
     */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // The limit is 15 s of wall time. The 2 ms sleep between frames lets network threads
        // deliver their answers.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(2)) {
            frame();
            if (condition.getAsBoolean()) return;
        }
        fail("timed out waiting for " + what);
    }

    /** 10 ms of the looper's clock and the tasks then due: a moving header posts itself again at once, so idle() would spin. */
    private static void frame() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The clock advances first; then only tasks already due run. The cap of 100 stops a task
        // that reposts itself with no delay. A zero time means nothing is queued.
        ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        for (int k = 0; k < 100; k++) {
            Duration next = looper.getNextScheduledTaskTime();
            if (next.isZero() || next.toMillis() > SystemClock.uptimeMillis()) break;
            looper.runOneTask();
        }
    }

    /** Posts JSON to the stand-in backend's API as another client would (data a test needs, not a screen): its answer. */
    public static JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "app/api/v1/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The token goes out as given, with no scheme prefix.
        c.setRequestProperty("Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** The next activity the app started, created and shown as the system would; fails if it is not of that class. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> expected) throws InterruptedException {
        // A one-element array lets the lambda hand the intent out.
        Intent[] next = new Intent[1];
        // a permission request (no component) is the system's dialog, not a screen of the app: passed over
        waitUntil("an activity start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        settle(); // setup() idles the looper with its clock still, which spins on a header that is still moving
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** The launcher activity of the manifest, started as the home screen starts it. */
    public static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first launcher activity is taken; an app without one fails here with an index error.
        String cls = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        main.setClassName(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), main).setup().get();
    }

    /** Starts the app from its launcher and logs in through the login screen: the main screen, settled. */
    public static MainActivity loginAs(String user, String password) throws Exception {
        launch();
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etPWD)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.tvLogin).performClick();
        MainActivity main = follow(MainActivity.class);
        settle();
        return main;
    }

    /** Two seconds of the looper's clock: pending answers and posted work arrive, headers close. */
    public static void settle() throws InterruptedException {
        // 200 frames of 10 ms make 2 s of looper clock, and at least 0.4 s of real time for
        // background answers.
        for (int i = 0; i < 200; i++) {
            frame();
            Thread.sleep(2);
        }
    }

    /** Lets a list's pull-to-refresh run to its end: its animation and the reload it starts (four seconds of the clock). */
    public static void later() throws InterruptedException {
        settle();
        settle();
    }

    /** The row at this position, its list laid out phone-wide as a user would see it. */
    public static View row(RecyclerView rv, int position) {
        // The list is 1080 px wide, and at least 2000 px tall even when its measured height is
        // smaller. Only rows laid out inside that box have a holder; for any other position this
        // throws a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 2000));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row of the popup list that is showing. */
    public static void popRow(int position) throws Exception {
        row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lvItems), position).performClick();
        settle();
    }

    /** The first visible view under root that shows exactly this text, or null. */
    public static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares styled text by its characters. The match is exact, so a longer
        // text containing this one does not count.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every visible text under the view, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so EditTexts showing only a hint never appear in the lists the
        // tests compare.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public static void screenshot(View root, String file) throws Exception {
        // The view must already be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
