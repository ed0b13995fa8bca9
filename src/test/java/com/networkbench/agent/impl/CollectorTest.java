/*
 * Gives each test class one local collector on a free port. It is published through the
 * agent.collector system property before any test runs, and the property is removed and the
 * collector stopped after all tests have run.
 */
package com.networkbench.agent.impl;

import com.networkbench.agent.impl.harvest.Harvest;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import collector.AgentCollector;

/** The local collector that the agent's tests point it at, started once a class. */
public abstract class CollectorTest {
    protected static AgentCollector collector;

    @BeforeClass
    public static void startCollector() throws Exception {
        collector = new AgentCollector(0).start();
        System.setProperty("agent.collector", collector.url());
    }

    @AfterClass
    public static void stopCollector() {
        System.clearProperty("agent.collector");
        collector.stop();
    }

    /**
     * Waits up to about 10 seconds for the connection and returns quietly if it never comes.
     */
    protected static void awaitConnected() throws InterruptedException {
        for (int i = 0; i < 200 && !Harvest.getInstance().isConnected(); i++) {
            Thread.sleep(50);
        }
    }
}
