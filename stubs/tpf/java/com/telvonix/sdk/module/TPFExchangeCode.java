// Stand-in for the TPF core SDK's TPFExchangeCode (the channel's real services can't be had here).
package com.telvonix.sdk.module;

import com.telvonix.sdk.TPFSdk;

/**
 * Gift cards and activation codes: the server would answer, so the call is answered with code 0.
 */
public final class TPFExchangeCode {
    private static final TPFExchangeCode INSTANCE = new TPFExchangeCode();

    private TPFExchangeCode() {
    }

    public static TPFExchangeCode getInstance() {
        return INSTANCE;
    }

    public void useGiftCard(String giftCardCode) {
        TPFSdk.answer("useGiftCard", giftCardCode);
    }

    public void useActivateCode(String activateCode) {
        TPFSdk.answer("useActivateCode", activateCode);
    }

    public void checkActivateCodeStatus() {
        TPFSdk.answer("checkActivateCodeStatus", "");
    }
}
