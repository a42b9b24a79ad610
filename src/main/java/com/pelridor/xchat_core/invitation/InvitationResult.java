package com.pelridor.xchat_core.invitation;

import java.io.Serializable;
import java.util.List;

/**
 * A page of invited users, with how many were invited today and in all.
 */
public class InvitationResult implements Serializable {

    private List<InvitationInfo> recordList;
    private int invitationNew;
    private int invitationTotal;

    public List<InvitationInfo> getRecordList() {
        return recordList;
    }

    public int getInvitationNew() {
        return invitationNew;
    }

    public int getInvitationTotal() {
        return invitationTotal;
    }
}
