/*
 * Test Application that registers one ADModule after the base onCreate and appends every message
 * that reaches handleMessage to the public list, which nothing here ever clears.
 */
package com.tools.ad.example;

import android.os.Message;

import com.hm.base.android.mob.AMApplication;
import com.tools.ad.ADModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's application: registers the ad module as "ad_module" and keeps each message it gets.
 */
public class HostApp extends AMApplication {
    public final List<Message> messages = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        registerModule("ad_module", new ADModule());
    }

    @Override
    protected void handleMessage(Message msg) {
        // Stores a copy made by Message.obtain, so if the passed Message is recycled or reused
        // later, what was recorded does not change.
        messages.add(Message.obtain(msg));
    }
}
