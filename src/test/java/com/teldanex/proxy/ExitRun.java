/*
 * Entry point of the child JVM: main runs this class's inherited Start tests through JUnitCore and
 * exits with 0 on success or 1 otherwise, after the @Before step sets the channel proxy's init
 * result and exit side from dj.init and dj.exit.
 */
package com.teldanex.proxy;

import com.dj.tools.manager.DJ_GameProxy;

import org.junit.Before;
import org.junit.runner.JUnitCore;

import standin.Start;

/**
 * Test helper: the start in a JVM of its own, for the paths that end the process. dj.init and
 * dj.exit set the channel stand-in's init result and exit side first.
 */
public class ExitRun extends Start {
    public static void main(String[] args) {
        System.exit(new JUnitCore().run(ExitRun.class).wasSuccessful() ? 0 : 1);
    }

    @Before
    public void setChannel() {
        // An absent dj.init means 0. The exit is the channel's only when dj.exit is exactly
        // "channel".
        DJ_GameProxy.getInstance().setInitResult(Integer.getInteger("dj.init", 0));
        DJ_GameProxy.getInstance().setChannelExit("channel".equals(System.getProperty("dj.exit")));
    }
}
