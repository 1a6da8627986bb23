// Stand-in for the TPF core SDK's TPFUser (the channel's real services can't be had here).
package com.telvonix.sdk.module;

import com.telvonix.sdk.TPFSdk;
import com.telvonix.sdk.constant.TPFSdkInfo;
import com.telvonix.sdk.net.login.TPFLogin;

import java.util.UUID;

/**
 * Sign-in signs in a local guest (id from the device, fresh random token). Calls that the
 * channel's server would answer are answered with code 0 and what they were given.
 */
public final class TPFUser {
    private static final TPFUser INSTANCE = new TPFUser();

    private TPFUser() {
    }

    public static TPFUser getInstance() {
        return INSTANCE;
    }

    /* ---------------------------------- Sign-in ---------------------------------- */

    public boolean login() {
        return signIn("login", null);
    }

    /** A "UserId"/"Token" in the info wins; the info's fields go into the data. */
    public boolean login(TPFSdkInfo info) {
        return signIn("login", info);
    }

    /** Signs in and reports code 0 with msg call and data the info plus UserId and Token. */
    boolean signIn(String call, TPFSdkInfo info) {
        TPFSdkInfo data = new TPFSdkInfo(info == null ? null : info.toString());
        String userId = data.getString("UserId");
        if (userId == null || userId.isEmpty()) {
            userId = TPFSdk.getInstance().getDeviceId();
        }
        if (userId == null || userId.isEmpty()) {
            userId = "guest";
        }
        String token = data.getString("Token");
        if (token == null || token.isEmpty()) {
            token = UUID.randomUUID().toString();
        }
        TPFLogin.getInstance().setUser(userId, token);
        data.put("UserId", userId);
        data.put("Token", token);
        TPFSdk.getInstance().onResult(0, call, data.toString());
        return true;
    }

    public boolean logout() {
        TPFLogin.getInstance().setUser(null, null);
        return TPFSdk.answer("logout", "");
    }

    public boolean exit() {
        return TPFSdk.answer("exit", "");
    }

    public boolean getUserInfo() {
        TPFSdkInfo data = new TPFSdkInfo();
        data.put("UserId", TPFLogin.getInstance().getUserId());
        data.put("Token", TPFLogin.getInstance().getToken());
        return TPFSdk.answer("getUserInfo", data);
    }

    public boolean submitExtraData(TPFSdkInfo info) {
        return TPFSdk.answer("submitExtraData", info);
    }

    public boolean relateAccount() {
        return TPFLogin.getInstance().getUserId() != null;
    }

    /** 0 when signed out, 1 for the guest. */
    public int getCurrentUserType() {
        return TPFLogin.getInstance().getUserId() != null ? 1 : 0;
    }

    /** True when the meta-data entry named like the method is "true". */
    public boolean isSupportMethod(String name) {
        TPFSdkInfo config = TPFSdk.getInstance().getTpfConfig();
        return config != null && name != null && Boolean.parseBoolean(config.getString(name));
    }

    /* ------------------------- Answered by the channel/server ------------------------ */

    public boolean register(TPFSdkInfo info) {
        return TPFSdk.answer("register", info);
    }

    public void verifyCode(TPFSdkInfo info) {
        TPFSdk.answer("verifyCode", info);
    }

    public void forgetPwd(TPFSdkInfo info) {
        TPFSdk.answer("forgetPwd", info);
    }

    public void changePwd(TPFSdkInfo info) {
        TPFSdk.answer("changePwd", info);
    }

    public void bindAccount(TPFSdkInfo info) {
        TPFSdk.answer("bindAccount", info);
    }

    public void realNameVerify(TPFSdkInfo info) {
        TPFSdk.answer("realNameVerify", info);
    }

    public void queryAntiAddiction(TPFSdkInfo info) {
        TPFSdk.answer("queryAntiAddiction", info);
    }

    public void checkAccountBind(TPFSdkInfo info) {
        TPFSdk.answer("checkAccountBind", info);
    }

    public void jumpToCommunity() {
        TPFSdk.answer("jumpToCommunity", "");
    }

    public void jumpLeisureSubject() {
        TPFSdk.answer("jumpLeisureSubject", "");
    }

    public boolean queryPhoneNum(TPFSdkInfo info) {
        return TPFSdk.answer("queryPhoneNum", info);
    }

    public boolean fetchPhoneCode(TPFSdkInfo info) {
        return TPFSdk.answer("fetchPhoneCode", info);
    }

    public boolean checkPhoneCode(TPFSdkInfo info) {
        return TPFSdk.answer("checkPhoneCode", info);
    }

    public boolean bindPhone(TPFSdkInfo info) {
        return TPFSdk.answer("bindPhone", info);
    }

    public boolean queryGiftCode(TPFSdkInfo info) {
        return TPFSdk.answer("queryGiftCode", info);
    }

    public boolean postGiftCode(TPFSdkInfo info) {
        return TPFSdk.answer("postGiftCode", info);
    }
}
