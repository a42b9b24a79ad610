/*
 * Holds the ticket reply: a uid and its list of typed tickets, each with an expiry. Only the list
 * has a setter, so the other fields are filled when Gson reads the object, as DemoCache does.
 */
package com.pelridor.xchat_core.auth;

import java.io.Serializable;
import java.util.List;

/**
 * The tickets of the logged-in account (/oauth/ticket); the first one signs the requests.
 */
public class TicketInfo implements Serializable {
    private long uid;
    /**
     * Null when the reply carried no list, since no default is set.
     */
    private List<Ticket> tickets;

    public long getUid() {
        return uid;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public static class Ticket implements Serializable {
        private String type;
        private String ticket;
        private long expiresIn;

        public String getType() {
            return type;
        }

        public String getTicket() {
            return ticket;
        }

        public long getExpiresIn() {
            return expiresIn;
        }
    }
}
