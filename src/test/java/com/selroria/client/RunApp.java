/*
 * Failure traces go to standard error, and a summary line gives the run time. The process then
 * ends with code 0 when AppLauncher passed and 1 otherwise.
 */
package com.selroria.client;

import com.selroria.stub.StubServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start: the stub server, then the app under Robolectric (AppLauncher handed to JUnit's runner). */
public class RunApp {
    public static void main(String[] args) throws Exception {
        StubServer.start();
        Result r = JUnitCore.runClasses(AppLauncher.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("[app] ok=" + r.wasSuccessful() + " in " + r.getRunTime() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
