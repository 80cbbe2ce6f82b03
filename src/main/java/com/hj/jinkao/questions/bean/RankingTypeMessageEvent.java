package com.hj.jinkao.questions.bean;

/**
 * Asks a leaderboard page for the viewer's line again: type 0 study time, 1 exam.
 */
public class RankingTypeMessageEvent {
    private int type;

    public RankingTypeMessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
