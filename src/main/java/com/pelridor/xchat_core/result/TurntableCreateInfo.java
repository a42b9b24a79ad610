/*
 * Holds the stake amounts and player counts offered when a turntable game is started, as two
 * integer lists that begin empty.
 */
package com.pelridor.xchat_core.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p> Choices for starting a turntable game: the stakes and the numbers of players</p>
 */
public class TurntableCreateInfo implements Serializable {

    private List<Integer> golds = new ArrayList<>();
    private List<Integer> people = new ArrayList<>();

    public List<Integer> getGolds() {
        // A null stored by setGolds reads back as a new empty list that is not kept, so adding to
        // it changes nothing here; getPeople works the same way.
        return golds == null ? new ArrayList<Integer>() : golds;
    }

    public void setGolds(List<Integer> golds) {
        this.golds = golds;
    }

    public List<Integer> getPeople() {
        return people == null ? new ArrayList<Integer>() : people;
    }

    public void setPeople(List<Integer> people) {
        this.people = people;
    }
}
