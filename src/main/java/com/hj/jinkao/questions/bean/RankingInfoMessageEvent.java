package com.hj.jinkao.questions.bean;

/**
 * The viewer's own line of a leaderboard. type 0 empty board, 1 own study rank, 2 not ranked in
 * study time, 3 own exam rank, 4 not ranked in the exam.
 */
public class RankingInfoMessageEvent {
    private int type;
    private String image;
    private String name;
    private String rankText;
    private String time;
    private String rightText;
    private String desp;

    public RankingInfoMessageEvent(int type, String image, String name, String rankText, String time, String rightText, String desp) {
        this.type = type;
        this.image = image;
        this.name = name;
        this.rankText = rankText;
        this.time = time;
        this.rightText = rightText;
        this.desp = desp;
    }

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getRankText() {
        return rankText;
    }

    public String getTime() {
        return time;
    }

    public String getRightText() {
        return rightText;
    }

    public String getDesp() {
        return desp;
    }
}
