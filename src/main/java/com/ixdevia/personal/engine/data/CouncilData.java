package com.ixdevia.personal.engine.data;

import com.ixdevia.personal.engine.data.model.CouncilItem;

import java.util.List;

/**
 * One group of society/council: the council members in it.
 */
public class CouncilData {

    private List<CouncilItem> councils;

    public List<CouncilItem> getCouncils() {
        return councils;
    }
}
