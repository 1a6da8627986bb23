// Stand-in for the TPF core SDK's TPFGameComponents (the channel's real services can't be had here).
package com.telvonix.sdk.module;

import com.telvonix.sdk.TPFSdk;

/**
 * Web pages, announcements, mails and customer service: answered with code 0 and what each call
 * was given.
 */
public final class TPFGameComponents {
    private static final TPFGameComponents INSTANCE = new TPFGameComponents();

    private TPFGameComponents() {
    }

    public static TPFGameComponents getInstance() {
        return INSTANCE;
    }

    public void showWeb(String url) {
        TPFSdk.answer("showWeb", url);
    }

    public void getWebUrls(String params) {
        TPFSdk.answer("getWebUrls", params);
    }

    public void getAnnounceList(String params) {
        TPFSdk.answer("getAnnounceList", params);
    }

    public void getMailsBriefInfo(long maxMailId) {
        TPFSdk.answer("getMailsBriefInfo", maxMailId);
    }

    public void getMailsDetailInfo(String mailIdList) {
        TPFSdk.answer("getMailsDetailInfo", mailIdList);
    }

    public void getCustomerServiceConfig() {
        TPFSdk.answer("getCustomerServiceConfig", "");
    }

    public void onPushMsgRead(int squid) {
        TPFSdk.answer("onPushMsgRead", squid);
    }
}
