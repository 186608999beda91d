package com.tortator.police.rongmedia.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start command: starts the app on the Robolectric host (its stand-in backend first) and shows the screen it reaches.
 * java -cp <test class path> com.tortator.police.rongmedia.launch.Launcher [user password]
 */
public class Launcher {
    public static void main(String[] args) {
        // A value given on the command line is kept. Otherwise Robolectric instruments the plain
        // android-all jars itself.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // Any other number of arguments leaves the login unset, so LaunchApp stops at the login
        // screen.
        if (args.length == 2) {
            System.setProperty("login.user", args[0]);
            System.setProperty("login.password", args[1]);
        }
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        System.out.println(r.wasSuccessful() ? "app ran" : "app failed");
        System.exit(r.wasSuccessful() ? 0 : 1); // Robolectric leaves non-daemon threads behind
    }
}
