// Stand-in for the TPF core SDK's TPFPush (the channel's real services can't be had here).
package com.telvonix.sdk.module;

import com.telvonix.sdk.TPFSdk;

import org.json.JSONArray;

import java.util.Arrays;

/**
 * Push tags: answered with code 0 and the tags as a JSON array.
 */
public final class TPFPush {
    private static final TPFPush INSTANCE = new TPFPush();

    private TPFPush() {
    }

    public static TPFPush getInstance() {
        return INSTANCE;
    }

    public void addTags(String... tags) {
        JSONArray given = tags == null ? new JSONArray() : new JSONArray(Arrays.asList(tags));
        TPFSdk.answer("addTags", given);
    }
}
