package com.braleno.taxidriver.support;

import static org.junit.Assert.assertEquals;

import org.junit.rules.ExternalResource;

import java.util.ArrayList;
import java.util.List;

/** Fails a test when an exception reaches the main thread's uncaught-exception handler, as on a phone it would end the app. */
public class NoUncaught extends ExternalResource {

    private final List<String> uncaught = new ArrayList<>();
    private Thread.UncaughtExceptionHandler before;

    @Override
    protected void before() {
        before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> uncaught.add(e.toString()));
    }

    @Override
    protected void after() {
        Thread.currentThread().setUncaughtExceptionHandler(before);
        assertEquals(new ArrayList<String>(), uncaught);
    }
}
