// Stand-in for the IM SDK's (com.hyphenate) client options.
package com.hyphenate.chat;

/**
 * Setters here only store each flag and nothing reads them, whereas the SDK's client acts on these
 * options.
 */
public class EMOptions {

    boolean autoLogin = true;
    boolean acceptInvitationAlways = true;
    boolean requireAck = true;
    boolean requireDeliveryAck = false;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
        this.acceptInvitationAlways = acceptInvitationAlways;
    }

    public void setRequireAck(boolean requireAck) {
        this.requireAck = requireAck;
    }

    public void setRequireDeliveryAck(boolean requireDeliveryAck) {
        this.requireDeliveryAck = requireDeliveryAck;
    }
}
