/*
 * Gives each test its own server data. before() saves the server URL property, creates a temporary
 * folder and resets process-wide static state; write() fills the folder; start() launches the
 * server on it and publishes its URL; after() undoes all of it. The folder is created and deleted
 * by this rule's own hooks, so its lifetime follows this rule's.
 */
package com.renlelin.www.qyhmobile.support;

import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stub.server.StubServer;

/**
 * Starts the stand-in server on loopback with a data folder the test writes, and points the app's
 * server setting at it.
 */
public class ServerRule extends ExternalResource {

    private final TemporaryFolder folder = new TemporaryFolder();
    private String previous;

    public File dir() {
        return folder.getRoot();
    }

    /**
     * Writes a data file (a collection's JSON, or a file under files/) before the server starts.
     */
    public ServerRule write(String path, String content) {
        try {
            File file = new File(dir(), path);
            // Creates parent folders, so nested paths such as files/app/updateInfo.txt work; an
            // existing file is overwritten.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Wrapped unchecked so write calls chain as plain expressions.
            throw new IllegalStateException(e);
        }
        return this;
    }

    public String start() throws IOException {
        String url = StubServer.start(dir());
        // Publishes the URL under RetrofitCreateHelper's property; after() restores the earlier
        // value.
        System.setProperty(RetrofitCreateHelper.SERVER_PROPERTY, url);
        return url;
    }

    @Override
    protected void before() throws Throwable {
        previous = System.getProperty(RetrofitCreateHelper.SERVER_PROPERTY);
        folder.create();
        resetProcessState();
    }

    /**
     * All tests share one process: each starts with a fresh default EventBus (no sticky events or
     * subscribers of earlier tests) and ButterKnife's click debounce open.
     */
    private static void resetProcessState() throws ReflectiveOperationException {
        // Nulling the static default instance makes the next EventBus.getDefault() build a new
        // bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    @Override
    protected void after() {
        // Clears the property if none existed before, so a test's URL never leaks into the next
        // test.
        if (previous == null) {
            System.clearProperty(RetrofitCreateHelper.SERVER_PROPERTY);
        } else {
            System.setProperty(RetrofitCreateHelper.SERVER_PROPERTY, previous);
        }
        try {
            StubServer.shutdown();
        } catch (IOException ignored) {
        }
        folder.delete();
    }
}
